/*
 * Screen that lists the books stored in the local BooksTable, with an ad header and an empty-state
 * view. Once the views are bound, init() injects the dependencies, attaches the adapter and checks
 * for an ad. Each time the fragment resumes it registers on the Otto bus and reloads the list. Bus
 * events for list, cache, import, update and removal changes call queryBooks(), which reads the
 * rows in the background and hands them to refreshList() on the UI thread. The @Background and
 * @UiThread methods run on those threads only through the LocalBookFragment_ subclass.
 */
package com.valtetia.reader.ui;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;

import com.costum.android.widget.LoadMoreListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.valtetia.reader.R;
import com.valtetia.reader.base.AdsHelper;
import com.valtetia.reader.base.MyBookHelper;
import com.valtetia.reader.database.BooksTable;
import com.valtetia.reader.database.BooksTableDao;
import com.valtetia.reader.otto.event.CacheChangeEvent;
import com.valtetia.reader.otto.event.FileImportProgressEvent;
import com.valtetia.reader.otto.event.RemoveBookEvent;
import com.valtetia.reader.otto.event.UpdateLocalBookhEvent;
import com.valtetia.reader.otto.event.UpdateMyBookListEvent;
import com.valtetia.reader.request.AdsHttpRequest;
import com.valtetia.reader.ui.base.view.AdItemView;
import com.valtetia.reader.ui.base.view.AdItemView_;
import com.valtetia.reader.ui.search.SearchActivity_;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.xs_mybook_local_fragment)
public class LocalBookFragment extends Fragment {

	/**
	 * Set in init() from getActivity(), so it is null before the views are bound.
	 */
	MainActivity activity;

	@ViewById
	public LoadMoreListView listView;

	@ViewById
	LinearLayout emptyView;

	@Inject
	LocalBookAdapter adapter;

	@Inject
	ImageLoader imageLoader;
	@Inject
	AdsHelper adsHelper;
	@Inject
	DisplayImageOptions displayImageOptions;

	@Inject
	BooksTableDao booksTableDao;

	@Inject
	Bus bus;

	@Inject
	MyBookHelper myBookHelper;

	@Inject
	AdsHttpRequest adsHttpRequest;

	AdItemView adView;

	/**
	 * Starting at -1 lets the first import event through: at a clock of 5000 ms, 5000 minus -1
	 * gives 5001, which is above 1000.
	 */
	public long lastImportTime = -1;
	/**
	 * Written by queryBooks() on a background thread and read by refreshList() on the UI thread.
	 */
	List<BooksTable> books = new ArrayList<BooksTable>();

	@AfterViews
	void init() {
		this.activity = ((MainActivity) getActivity());
		// Injection must come before setAdapter, because the adapter field is null until the
		// object graph fills it.
		this.activity.getObjectGraph().inject(this);

		adView = AdItemView_.create(activity);
		// The ad view is added as a list header before the adapter is set.
		listView.addHeaderView(adView);
		listView.setAdapter(adapter);

		checkAds();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The fragment registers on the bus only while it is resumed, so events posted while it is
		// paused are not delivered; the reload in queryBooks() picks up any change made in the
		// meantime.
		this.bus.register(this);
		queryBooks();
	}

	@Override
	public void onPause() {
		super.onPause();
		bus.unregister(this);
	}

	@Subscribe
	public void bookListChangeEvent(UpdateMyBookListEvent event) {
		queryBooks();
	}

	@Subscribe
	public void importProgressEvent(FileImportProgressEvent event) {
		// update the progress message at most once per second
		if (System.currentTimeMillis() - lastImportTime > 1000) {
			lastImportTime = System.currentTimeMillis();
			String message = String.format(getString(R.string.cr_dlg_import_msg), event.filePath);
			activity.showProgressDialog(message);
		}
	}

	@UiThread
	void dismissProgress() {
		activity.hideProgressDialog();
	}

	@Subscribe
	public void updateLocalBook(UpdateLocalBookhEvent event) {
		// The dialog opened by importProgressEvent() is closed before the list is reloaded with
		// the changed book.
		dismissProgress();
		queryBooks();
	}

	@Background
	public void queryBooks() {
		QueryBuilder<BooksTable> queryBuilder = booksTableDao.queryBuilder();
		// If no builder is returned, books keeps its previous value and refreshList() still runs,
		// so the screen shows the last list it had.
		if (queryBuilder != null) {
			// ordered by update flag, then by read time
			books = queryBuilder.orderDesc(BooksTableDao.Properties.HasUpdate).orderDesc(BooksTableDao.Properties.Read_time).list();
		}
		refreshList();
	}

	@Subscribe
	public void cacheChange(CacheChangeEvent event) {
		queryBooks();
	}

	@UiThread
	void refreshList() {
		// The list is cleared before anything else, so a null or empty result leaves the adapter
		// empty and shows the empty view in place of the list.
		adapter.books.clear();

		if ((books != null) && (books.size() > 0)) {
			adapter.books.addAll(books);
			emptyView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}

		// The adapter is notified in both branches so the list view stays in step with the cleared
		// or refilled data.
		adapter.notifyDataSetChanged();
	}

	@Subscribe
	public void removeBookEvent(final RemoveBookEvent event) {
		removeBook(event.bookId);
	}

	@Background
	void removeBook(long bookId) {
		// The book is removed before the list is queried, so the reloaded rows no longer include
		// it.
		myBookHelper.removeBook(bookId);
		queryBooks();
	}

	@Click
	public void openSearch() {
		SearchActivity_.createIntent(activity).start();
	}

	@Background
	void checkAds() {
		// The ad check runs off the UI thread, and the ad is shown through showAd() so the view is
		// touched only on the UI thread.
		if (adsHttpRequest.isAdEnabled(AdsHttpRequest.LOCAL_TOP)) {
			showAd();
		}
	}

	@UiThread
	void showAd() {
		adView.showAd(AdsHttpRequest.LOCAL_TOP);
	}
}
