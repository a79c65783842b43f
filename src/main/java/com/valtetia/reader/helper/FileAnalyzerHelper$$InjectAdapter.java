/*
 * Lets the injector create FileAnalyzerHelper objects through the no-argument constructor; it
 * requests no bindings and sets no fields.
 */
package com.valtetia.reader.helper;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class FileAnalyzerHelper$$InjectAdapter
    extends Binding<FileAnalyzerHelper>
    implements Provider<FileAnalyzerHelper>
{
    public FileAnalyzerHelper$$InjectAdapter()
    {
        super("com.valtetia.reader.helper.FileAnalyzerHelper", "members/com.valtetia.reader.helper.FileAnalyzerHelper", true, FileAnalyzerHelper.class);
    }
    
    public FileAnalyzerHelper get()
    {
        FileAnalyzerHelper result = new FileAnalyzerHelper();
        return result;
    }
}
