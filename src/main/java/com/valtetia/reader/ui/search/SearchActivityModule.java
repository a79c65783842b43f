/*
 * Dagger module that supplies the three search tab fragments, each built through its builder and
 * held once per graph because of @Singleton. complete = false lets the module depend on bindings
 * from the application graph it is added to with plus.
 */
package com.valtetia.reader.ui.search;

import com.valtetia.reader.ui.search.more.MoreFragment;
import com.valtetia.reader.ui.search.more.MoreFragment_;
import com.valtetia.reader.ui.search.nav.NavFragment;
import com.valtetia.reader.ui.search.nav.NavFragment_;
import com.valtetia.reader.ui.search.tab2.HotTagsFragment;
import com.valtetia.reader.ui.search.tab2.HotTagsFragment_;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
    complete = false,
    injects = {
        SearchActivity_.class,
        CrWebViewActivity_.class,
        NavFragment_.class,
        HotTagsFragment_.class,
        MoreFragment_.class
    },
    library = true)
public class SearchActivityModule {

    @Provides
    @Singleton
    public NavFragment provideNavFragment() {
        // Built with no arguments, so the fragment starts with no arguments set.
        return NavFragment_.builder().build();
    }

    @Provides
    @Singleton
    public HotTagsFragment provideHotTagsFragment() {
        // Builds the fragment served on the TAB_TAGS page.
        return HotTagsFragment_.builder().build();
    }

    @Provides
    @Singleton
    public MoreFragment provideMoreFragment() {
        // Builds the fragment served on the TAB_MORE page.
        return MoreFragment_.builder().build();
    }
}
