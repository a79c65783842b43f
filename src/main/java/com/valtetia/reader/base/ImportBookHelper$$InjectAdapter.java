/*
 * Supplies ImportBookHelper to the Dagger graph. attach looks up three bindings by key string: the
 * two database DAOs and ExternalStorageHelper. get builds the helper with its no-argument
 * constructor and calls injectMembers, which copies each binding's value into the matching
 * package-private field. Since get dereferences the binding fields, attach must be called first.
 */
package com.valtetia.reader.base;

import com.valtetia.reader.database.BookDirTableDao;
import com.valtetia.reader.database.BooksTableDao;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ImportBookHelper$$InjectAdapter extends Binding<ImportBookHelper> implements MembersInjector<ImportBookHelper>, Provider<ImportBookHelper> {
  private Binding<BookDirTableDao> bookDirTableDao;
  private Binding<ExternalStorageHelper> externalStorageHelper;
  private Binding<BooksTableDao> booksTableDao;

  public ImportBookHelper$$InjectAdapter() {
    // The true flag marks the binding as a singleton, in line with the @Singleton on
    // ImportBookHelper.
    super("com.valtetia.reader.base.ImportBookHelper", "members/com.valtetia.reader.base.ImportBookHelper", true, ImportBookHelper.class);
  }

  @Override
  public void attach(Linker linker) {
    bookDirTableDao = (Binding<BookDirTableDao>) linker.requestBinding("com.valtetia.reader.database.BookDirTableDao", ImportBookHelper.class, getClass().getClassLoader());
    externalStorageHelper = (Binding<ExternalStorageHelper>) linker.requestBinding("com.valtetia.reader.base.ExternalStorageHelper", ImportBookHelper.class, getClass().getClassLoader());
    booksTableDao = (Binding<BooksTableDao>) linker.requestBinding("com.valtetia.reader.database.BooksTableDao", ImportBookHelper.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> injectors, Set<Binding<?>> dependencies) {
    // All three bindings go into the second set because they reach the helper through field
    // injection, not constructor arguments.
    dependencies.add(bookDirTableDao);
    dependencies.add(externalStorageHelper);
    dependencies.add(booksTableDao);
  }

  @Override
  public ImportBookHelper get() {
    ImportBookHelper result = new ImportBookHelper();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ImportBookHelper object) {
    object.bookDirTableDao = bookDirTableDao.get();
    object.externalStorageHelper = externalStorageHelper.get();
    object.booksTableDao = booksTableDao.get();
  }
}
