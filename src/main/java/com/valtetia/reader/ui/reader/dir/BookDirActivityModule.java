/*
 * Dagger module built with one BookDirActivity that supplies it both as Context and, as a
 * singleton, as BookDirActivity for injection into BookDirActivity_.
 */
package com.valtetia.reader.ui.reader.dir;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(library = true, complete = false, injects = BookDirActivity_.class)
public class BookDirActivityModule {
	BookDirActivity activity;

	public BookDirActivityModule(BookDirActivity activity) {
		this.activity = activity;
	}

	@Provides
	public Context provideContext() {
		return activity;
	}

	@Provides
	@Singleton
	public BookDirActivity provideBookDirActivity() {
		return activity;
	}
}
