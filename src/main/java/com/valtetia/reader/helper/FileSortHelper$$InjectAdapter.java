/*
 * Lets the injector create FileSortHelper objects and set their fileAnalyzerHelper field from the
 * binding that attach looks up. get calls the no-argument constructor and then injectMembers, so a
 * returned FileSortHelper already has the helper that its extension order needs.
 */
package com.valtetia.reader.helper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class FileSortHelper$$InjectAdapter
    extends Binding<FileSortHelper>
    implements MembersInjector<FileSortHelper>, Provider<FileSortHelper>
{
    private Binding<FileAnalyzerHelper> fileAnalyzerHelperBinding;
    
    public FileSortHelper$$InjectAdapter()
    {
        super("com.valtetia.reader.helper.FileSortHelper", "members/com.valtetia.reader.helper.FileSortHelper", true, FileSortHelper.class);
    }
    
    public void attach(Linker linker)
    {
        // Until attach runs this binding field is null, so get and injectMembers depend on it
        // having run first.
        fileAnalyzerHelperBinding = (Binding<FileAnalyzerHelper>)linker.requestBinding("com.valtetia.reader.helper.FileAnalyzerHelper", FileSortHelper.class, getClass().getClassLoader());
    }
    
    public void getDependencies(Set getBindings, Set injectBindings)
    {
        injectBindings.add(fileAnalyzerHelperBinding);
    }
    
    public FileSortHelper get()
    {
        FileSortHelper result = new FileSortHelper();
        injectMembers(result);
        return result;
    }
    
    public void injectMembers(FileSortHelper object)
    {
        object.fileAnalyzerHelper = fileAnalyzerHelperBinding.get();
    }
}
