/*
 * Shows one shelf entry: bind fills in the name, the chapter last read and an update mark, and
 * loads the cover. A click clears the update flag, stamps the read time, saves the row and opens
 * the reader. A long click asks for confirmation and then only posts a RemoveBookEvent for the
 * gid. The creator must assign the public collaborator fields before bind or any click.
 */
package com.valtetia.reader.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valtetia.reader.R;
import com.valtetia.reader.base.MyBookHelper;
import com.valtetia.reader.database.BooksTable;
import com.valtetia.reader.database.BooksTableDao;
import com.valtetia.reader.otto.BusProvider;
import com.valtetia.reader.otto.event.RemoveBookEvent;
import com.valtetia.reader.request.DownloadHttpRequest;
import com.valtetia.reader.request.StatHttpRequest;
import com.valtetia.reader.ui.reader.BookReaderActivity_;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.LongClick;
import org.androidannotations.annotations.ViewById;

/**
 * 书架中的一本书：封面、书名、阅读进度和更新标记；点击阅读，长按移除
 */
@EViewGroup(R.layout.xs_mybook_local_listview_item)
public class LocalBookItemView extends LinearLayout {

	public MainActivity activity;
	public ImageLoader imageLoader;
	public DisplayImageOptions displayImageOptions;
	public BooksTableDao booksTableDao;
	public DownloadHttpRequest downloadHttpRequest;
	public MyBookHelper myBookHelper;
	public StatHttpRequest statHttpRequest;

	@ViewById
	ImageView coverView;
	@ViewById
	TextView nameView;
	@ViewById
	TextView progressView;

	/**
	 * Set only by bind, and both click handlers read it, so bind must come first.
	 */
	BooksTable book;

	public LocalBookItemView(Context context) {
		super(context);
	}

	public void bind(BooksTable book, int position) {
		this.book = book;
		nameView.setText(book.getName());
		// A book with no chapter read yet shows an empty progress line instead of "null".
		String progress = book.getRead_chapter_name() == null ? "" : book.getRead_chapter_name();
		// A null flag counts as no update. With an update, the line reads the update label, a
		// space, then the chapter name.
		if (Boolean.TRUE.equals(book.getHasUpdate())) {
			progress = getContext().getString(R.string.cr_base_has_update) + " " + progress;
		}
		progressView.setText(progress);
		imageLoader.displayImage(book.getImg_url(), coverView, displayImageOptions);
	}

	@Click
	void openBook() {
		book.setHasUpdate(false);
		book.setRead_time(System.currentTimeMillis());
		// Saved before the reader starts, so the cleared mark and the new read time are already
		// stored.
		booksTableDao.update(book);
		BookReaderActivity_.intent(activity).books(book).start();
	}

	@LongClick
	void confirmRemove() {
		new AlertDialog.Builder(activity)
				.setMessage(activity.getString(R.string.xs_mybook_remove_msg, book.getName()))
				.setPositiveButton(R.string.xs_dialog_ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						BusProvider.getInstance().getBus().post(new RemoveBookEvent(book.getGid()));
					}
				})
				.setNegativeButton(R.string.xs_dialog_cancel, null)
				.show();
	}
}
