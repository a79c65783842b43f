/*
 * Screen that lists the chapter directory of one book and scrolls to the chapter the reader is on.
 * onCreate injects the chapter request object. initViews sets up the adapter and starts
 * loadChapters on a background thread. loadChapters fetches the list, picks the row to select and
 * hands off to showChapters on the UI thread, with the chapters and selectedIndex fields carrying
 * the result between threads. A progress dialog is shown before a load and dismissed when the
 * results are shown. The menu reloads in ascending or descending order, and the refresh button
 * forces a fresh fetch when the network is available.
 */
package com.valtetia.reader.ui.reader.dir;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.costum.android.widget.LoadMoreListView;
import com.umeng.analytics.MobclickAgent;
import com.valtetia.reader.MyApplication;
import com.valtetia.reader.R;
import com.valtetia.reader.database.BookDirTable;
import com.valtetia.reader.database.BooksTable;
import com.valtetia.reader.request.ChapterDirHttpRequest;
import com.valtetia.reader.ui.base.BaseActionBarActivity;
import com.valtetia.reader.ui.base.helper.ProgressDialogHelper;

import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.xs_book_dir_activity)
public class BookDirActivity extends BaseActionBarActivity {
	/**
	 * Book whose chapters are listed; its gid and nid key the request, and its name becomes the
	 * screen title.
	 */
	@Extra
	public BooksTable book;
	@ViewById
	LoadMoreListView listView;
	@ViewById
	LinearLayout emptyView;
	BookDirAdapter adapter;
	@App
	MyApplication app;
	@Inject
	ChapterDirHttpRequest request;
	@Extra
	public boolean reverseSort;
	/**
	 * Sort value of the current chapter, matched against each chapter's getSort to find the row to
	 * select.
	 */
	@Extra
	public int sort;
	public List<BookDirTable> chapters;

	ProgressDialog progressDialog = null;

	/**
	 * Row scrolled to after loading; it stays 0 until a match is found.
	 */
	int selectedIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Done first so that request is set before loadChapters or onRefreshClick can use it.
		injectDependencies();
		super.onCreate(savedInstanceState);
		if (book != null && !TextUtils.isEmpty(book.getName())) {
			setTitle(book.getName());
		}

	}

	private void injectDependencies() {
		// Extends the application graph with a module that supplies this activity as Context and
		// as BookDirActivity, then fills the @Inject fields.
		app.getObjectGraph().plus(new BookDirActivityModule(this)).inject(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.cr_menu_dir, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			close();
		} else if (item.getItemId() == R.id.menuSort) {
			// Neither order forces a refresh.
			loadChapters(ChapterDirHttpRequest.ORDER_ASC, false);
		} else if (item.getItemId() == R.id.menuReverseSort) {
			loadChapters(ChapterDirHttpRequest.ORDER_DESC, false);
		}
		return super.onOptionsItemSelected(item);
	}

	@AfterViews
	void initViews() {
		adapter = new BookDirAdapter(this);
		listView.setAdapter(adapter);
		showProgress();
		loadChapters(ChapterDirHttpRequest.ORDER_ASC, false);
	}

	@UiThread
	void showChapters() {
		hideProgress();
		// A null or empty result shows the empty view instead of the list.
		if (chapters == null || chapters.size() <= 0) {
			emptyView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			return;
		}
		emptyView.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
		// The adapter's list is replaced rather than appended to, so reloading in another order
		// shows only the new result.
		adapter.items.clear();
		adapter.items.addAll(chapters);
		adapter.notifyDataSetChanged();
		listView.setSelection(selectedIndex);
	}

	@Override
	public void onBackPressed() {
		close();
	}

	void close() {
		finish();
	}

	@UiThread
	void showProgress() {
		// Nothing is shown once the activity is finishing; an existing dialog is reused rather
		// than created again.
		if (!isFinishing()) {
			if (progressDialog == null) {
				progressDialog = ProgressDialogHelper.createProgressDialog(this);
			}
			progressDialog.show();
		}
	}

	@Click
	public void onRefreshClick() {
		// Without a network nothing happens: no dialog and no reload.
		boolean result = request.isNetworkAvailable(this);
		if (result) {
			showProgress();
			loadChapters(ChapterDirHttpRequest.ORDER_ASC, true);
		}
	}

	@UiThread
	void hideProgress() {
		if (!isFinishing() && progressDialog != null) {
			progressDialog.dismiss();
			// Clearing the reference makes the next showProgress create a new dialog.
			progressDialog = null;
		}
	}

	@Background
	void loadChapters(int onlineOrderType, boolean refresh) {
		chapters = request.getChapterDir(refresh, book.getGid(), book.getNid(),
				onlineOrderType);
		if (onlineOrderType == ChapterDirHttpRequest.ORDER_ASC) {
			/** 正序时定位当前章节 */
			if (chapters != null && chapters.size() > 0) {
				for (int i = 0; i < chapters.size(); i++) {
					// Example: with sort 12 and chapters whose sort values run 10, 11, 12, the
					// loop stops at index 2. If nothing matches, selectedIndex keeps its earlier
					// value.
					if (chapters.get(i).getSort() == sort) {
						selectedIndex = i;
						break;
					}
				}
			}
		} else {
			// Descending order always starts at the top row.
			selectedIndex = 0;
		}
		showChapters();
	}
}
