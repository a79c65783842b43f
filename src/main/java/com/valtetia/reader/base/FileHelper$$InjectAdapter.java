/*
 * Supplies FileHelper to the Dagger graph. It has no constructor arguments or injected fields, so
 * get just calls the no-argument constructor and needs no attach step.
 */
package com.valtetia.reader.base;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class FileHelper$$InjectAdapter extends Binding<FileHelper> implements Provider<FileHelper> {
  public FileHelper$$InjectAdapter() {
    super("com.valtetia.reader.base.FileHelper", "members/com.valtetia.reader.base.FileHelper", true, FileHelper.class);
  }

  @Override
  public FileHelper get() {
    FileHelper result = new FileHelper();
    return result;
  }
}
