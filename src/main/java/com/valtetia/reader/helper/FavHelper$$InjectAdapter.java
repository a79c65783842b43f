/*
 * Lets the injector build FavHelper objects and fill their favDao field. attach looks up the
 * WebSiteFavDao binding, and get creates a FavHelper and hands it to injectMembers, which sets the
 * field from that binding.
 */
package com.valtetia.reader.helper;

import com.valtetia.reader.database.WebSiteFavDao;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class FavHelper$$InjectAdapter
    extends Binding<FavHelper>
    implements MembersInjector<FavHelper>, Provider<FavHelper>
{
    private Binding<WebSiteFavDao> webSiteFavDaoBinding;
    
    public FavHelper$$InjectAdapter()
    {
        super("com.valtetia.reader.helper.FavHelper", "members/com.valtetia.reader.helper.FavHelper", true, FavHelper.class);
    }
    
    public void attach(Linker linker)
    {
        // attach must run before get or injectMembers, since until then this binding field is
        // null.
        webSiteFavDaoBinding = (Binding<WebSiteFavDao>)linker.requestBinding("com.valtetia.reader.database.WebSiteFavDao", FavHelper.class, getClass().getClassLoader());
    }
    
    public void getDependencies(Set getBindings, Set injectBindings)
    {
        injectBindings.add(webSiteFavDaoBinding);
    }
    
    public FavHelper get()
    {
        FavHelper result = new FavHelper();
        injectMembers(result);
        return result;
    }
    
    public void injectMembers(FavHelper object)
    {
        object.favDao = webSiteFavDaoBinding.get();
    }
}
