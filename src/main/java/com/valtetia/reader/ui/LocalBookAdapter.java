/*
 * List adapter that shows a list of BooksTable rows, one LocalBookItemView per row. The owning
 * fragment fills the public books list and then calls notifyDataSetChanged(). getView() either
 * builds a new item view and copies the adapter's injected dependencies into it, or reuses a
 * recycled view, and then binds the row and its position.
 */
package com.valtetia.reader.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valtetia.reader.base.MyBookHelper;
import com.valtetia.reader.database.BooksTable;
import com.valtetia.reader.database.BooksTableDao;
import com.valtetia.reader.request.DownloadHttpRequest;
import com.valtetia.reader.request.StatHttpRequest;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LocalBookAdapter extends BaseAdapter {

	/**
	 * Public so the fragment can clear and refill it directly; getCount() and getBook() read it
	 * without copying it.
	 */
	public List<BooksTable> books = new ArrayList<BooksTable>();

	@Inject
	MainActivity activity;
	@Inject
	ImageLoader imageLoader;
	@Inject
	DisplayImageOptions displayImageOptions;
	@Inject
	BooksTableDao booksTableDao;
	@Inject
	DownloadHttpRequest downloadHttpRequest;

	@Inject
	public LocalBookAdapter(Context context) {
	}

	@Inject
	MyBookHelper myBookHelper;

	@Inject
	StatHttpRequest statHttpRequest;

	@Override
	public int getCount() {
		return books.size();
	}

	@Override
	public Object getItem(int position) {
		return getBook(position);
	}

	public BooksTable getBook(int position) {
		// A position outside 0 to size minus one makes List.get throw IndexOutOfBoundsException.
		return books.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position is used as the id, so ids shift when rows are added or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LocalBookItemView view;
		if (convertView == null) {
			// new item views get this adapter's dependencies handed over directly
			view = LocalBookItemView_.build(activity);
			view.activity = activity;
			view.imageLoader = imageLoader;
			view.displayImageOptions = displayImageOptions;
			view.booksTableDao = booksTableDao;
			view.downloadHttpRequest = downloadHttpRequest;
			view.myBookHelper = myBookHelper;
			view.statHttpRequest = statHttpRequest;
		} else {
			// A recycled view already holds the dependencies it was given when it was built, so
			// only the data is rebound here.
			view = (LocalBookItemView) convertView;
		}

		BooksTable book = getBook(position);

		// bind runs for both new and reused views, so a reused view shows the book at this
		// position and not the book it showed before.
		view.bind(book, position);

		return view;
	}
}
