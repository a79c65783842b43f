/*
 * Book detail screen. loadData finds the gid (from the book name when needParseGid is set),
 * fetches the detail and shows either the failure layout or the content. showReader reads the
 * shelf row for that gid to set the add button and the cached count. The actions open the reader
 * at the saved position or the newest chapter, add the book, or start caching. While resumed it is
 * on the bus, and both event methods re-run showReader.
 */
package com.valtetia.reader.ui.detail;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.otto.Bus;
import com.valtetia.reader.MyApplication;
import com.valtetia.reader.R;
import com.valtetia.reader.base.MyBookHelper;
import com.valtetia.reader.bean.baidu.BDetail;
import com.valtetia.reader.configs.BaseUrls;
import com.valtetia.reader.database.BooksTable;
import com.valtetia.reader.database.BooksTableDao;
import com.valtetia.reader.otto.event.CacheChangeEvent;
import com.valtetia.reader.otto.event.UpdateMyBookListEvent;
import com.valtetia.reader.request.DetailHttpRequest;
import com.valtetia.reader.ui.base.BaseActionBarActivity;
import com.valtetia.reader.ui.reader.BookReaderActivity_;

import java.util.List;

import javax.inject.Inject;

/**
 * 书籍详情：加载书籍信息，阅读、看最新章节、加入书架、缓存整本书
 */
public class DetailActivity extends BaseActionBarActivity {

    /**
     * Must be assigned before onCreate, which takes the object graph from it.
     */
    MyApplication app;
    long gid;
    /**
     * When true, loadData replaces gid with a lookup by bookName on every load, reloads included.
     */
    boolean needParseGid;
    String bookName;

    TextView lastChapterNameText;
    TextView cacheText;
    TextView addMyBookText;
    TextView lastTimeText;
    TextView categoryText;
    TextView descriptionText;
    TextView nameText;
    TextView authText;
    TextView siteText;
    LinearLayout failedLayout;
    LinearLayout readerLayout;
    LinearLayout downloadLayout;
    LinearLayout addMyBookLayout;
    LinearLayout contentLayout;
    ImageView picImage;

    @Inject
    DetailHttpRequest detailRequest;
    @Inject
    BaseUrls baseUrls;
    @Inject
    MyBookHelper myBookHelper;
    @Inject
    BooksTableDao booksDao;
    @Inject
    Bus bus;
    @Inject
    ImageLoader imageLoader;
    @Inject
    DisplayImageOptions displayImageOptions;

    /**
     * Null, or with a gid of 0 or less, after a failed load. showReader then has nothing to show.
     */
    BDetail detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Inject fields stay null until this line runs.
        app.getObjectGraph().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        bus.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the register in onResume, so events reach the screen only while it is
        // resumed.
        bus.unregister(this);
    }

    void bindViews() {
        loadData(false);
    }

    /**
     * refresh goes to both requests. bindViews loads with false and reload with true.
     */
    void loadData(boolean refresh) {
        showLoading();
        if (needParseGid) {
            gid = detailRequest.getGid(refresh, bookName);
        }
        // A gid of 0 or less skips the request and leads straight to showFailed.
        detail = gid > 0 ? detailRequest.getDetail(refresh, baseUrls.getDetailUrl(gid)) : null;
        if (detail == null || detail.gid <= 0) {
            showFailed();
        } else {
            showDetail();
        }
    }

    void showLoading() {
        failedLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
    }

    void showFailed() {
        contentLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.VISIBLE);
    }

    void showContent() {
        failedLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    void showDetail() {
        nameText.setText(detail.title);
        authText.setText(detail.author);
        categoryText.setText(detail.category);
        siteText.setText(detail.site);
        descriptionText.setText(detail.summary);
        lastChapterNameText.setText(detail.last_chapter_title);
        lastTimeText.setText(DateFormat.format("yyyy-MM-dd", detail.last_chapter_update_time));
        imageLoader.displayImage(detail.originalCoverImage, picImage, displayImageOptions);
        // Shelf state is set before the content appears, so the buttons show the right state from
        // the start.
        showReader();
        showContent();
    }

    /** The shelf state of the book: whether it can still be added, and how much is cached. */
    void showReader() {
        // An event can arrive before any successful load, so this returns without touching the
        // views.
        if (detail == null || detail.gid <= 0) {
            return;
        }
        BooksTable shelved = shelvedBook();
        addMyBookText.setText(shelved == null ? R.string.xs_dialog_add_mybook_title : R.string.xs_mybook_add_books_exists);
        addMyBookLayout.setEnabled(shelved == null);
        // A null download_sort counts as 0. With 120 of 500 chapters cached, 120 and 500 go into
        // the string.
        int cached = shelved == null || shelved.getDownload_sort() == null ? 0 : shelved.getDownload_sort();
        cacheText.setText(getString(R.string.xs_detail_cached, cached, detail.chapter_count));
    }

    BooksTable shelvedBook() {
        // Returns the first matching row if there are several, and null if there are none.
        List<BooksTable> books = booksDao.queryBuilder().where(BooksTableDao.Properties.Gid.eq(detail.gid)).list();
        return books.size() > 0 ? books.get(0) : null;
    }

    BooksTable book() {
        BooksTable shelved = shelvedBook();
        // A book not on the shelf still opens, as a BooksTable that MyBookHelper builds from the
        // loaded detail.
        return shelved != null ? shelved : myBookHelper.createBooksTable(detail);
    }

    void openReader() {
        BookReaderActivity_.intent(this).books(book()).start();
    }

    void openLastChapter() {
        BookReaderActivity_.intent(this).books(book()).sort(detail.last_chapter_index).page(1).from(8).start();
    }

    void addToMyBook() {
        myBookHelper.addBook(myBookHelper.createBooksTable(detail));
    }

    void download() {
        myBookHelper.startBaiduCache(detail.gid);
        // The toast confirms that caching started, not that it finished.
        showMessage(getString(R.string.cr_notification_download_running));
    }

    void reload() {
        loadData(true);
    }

    public void bookListChangeEvent(UpdateMyBookListEvent event) {
        showReader();
    }

    public void cacheChange(CacheChangeEvent event) {
        showReader();
    }

    void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
