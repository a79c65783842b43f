/*
 * Dagger module that supplies the BookReaderActivity it was built with as the Context for
 * injection into BookReaderActivity_.
 */
package com.valtetia.reader.ui.reader;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module(library = true, complete = false, injects = BookReaderActivity_.class)
public class BookReaderActivityModule {
	private BookReaderActivity activity;

	public BookReaderActivityModule(BookReaderActivity activity) {
		this.activity = activity;
	}

	@Provides
	public Context provideContext() {
		return activity;
	}
}
