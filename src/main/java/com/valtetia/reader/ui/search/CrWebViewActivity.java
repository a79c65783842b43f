/*
 * Shows a web page in a WebView, either the given URL or the search page for a keyword, and tracks
 * the address of each page that starts loading. The menu item saves that page as a favourite. A
 * download started from the page is handed to the book helper as a novel. The add action looks up
 * a book name for the page on a background thread and opens its detail. A bottom advert is shown
 * when its slot is enabled.
 */
package com.valtetia.reader.ui.search;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.valtetia.reader.MyApplication;
import com.valtetia.reader.R;
import com.valtetia.reader.base.MyBookHelper;
import com.valtetia.reader.configs.BaseUrls;
import com.valtetia.reader.helper.FavHelper;
import com.valtetia.reader.request.AdsHttpRequest;
import com.valtetia.reader.request.ParseBookNameHttpRequest;
import com.valtetia.reader.ui.base.BaseActionBarActivity;
import com.valtetia.reader.ui.base.view.AdItemView;
import com.valtetia.reader.ui.detail.DetailActivity_;

import javax.inject.Inject;

/**
 * 浏览网页：打开网址或搜索关键字，可把当前页面的书加入书架
 */
public class CrWebViewActivity extends BaseActionBarActivity {

    MyApplication application;
    String url;
    String keyWord;

    WebView wvContent;
    AdItemView adItemView;
    ImageView ivSearchAddBook;
    ProgressBar pbBar;

    @Inject
    BaseUrls baseUrls;
    @Inject
    ParseBookNameHttpRequest parseBookNameRequest;
    @Inject
    AdsHttpRequest adsHttpRequest;
    @Inject
    FavHelper favHelper;
    @Inject
    MyBookHelper myBookHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection follows super.onCreate, so the @Inject fields are null before this line.
        application.getObjectGraph().plus(new SearchActivityModule()).inject(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(R.string.cr_fav_add);
        return super.onCreateOptionsMenu(menu);
    }

    /** Saves the page on screen to the favourite sites. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Uses the URL as the title when the page has none yet.
        favHelper.addFavorite(wvContent.getTitle() == null ? url : wvContent.getTitle(), url);
        return true;
    }

    void afterViews() {
        wvContent.getSettings().setJavaScriptEnabled(true);
        wvContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                showProgressBar();
                // Keeps url at the page now loading, so later favourite, download and add actions
                // use it.
                updateCurrentUrl(pageUrl);
            }

            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                hideProgressBar();
            }
        });
        // A link to a file the page cannot show is a novel to download, with its cover taken from this page.
        wvContent.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String fileUrl, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // The second argument is the address of the page, not that of the file.
                myBookHelper.downloadNovel(fileUrl, url);
            }
        });
        // A passed URL wins; the keyword builds a search URL only when no URL was given. With both
        // empty, url stays empty.
        if (TextUtils.isEmpty(url) && !TextUtils.isEmpty(keyWord)) {
            url = baseUrls.getSearchUrl(keyWord);
        }
        // Passes the WebView's own current agent string; it is set again just before the load.
        loadWithUserAgent(wvContent.getSettings().getUserAgentString());
        loadAd();
    }

    void loadWithUserAgent(final String ua) {
        // Posted, so the agent is set and the page loads on the view's UI thread once its queue
        // runs.
        wvContent.post(new Runnable() {
            @Override
            public void run() {
                wvContent.getSettings().setUserAgentString(ua);
                wvContent.loadUrl(url);
            }
        });
    }

    void loadAd() {
        // Checked before posting, so nothing is queued on the ad view when the slot is off.
        if (adsHttpRequest.isAdEnabled(AdsHttpRequest.WEB_BOTTOM)) {
            adItemView.post(new Runnable() {
                @Override
                public void run() {
                    adItemView.showAd(AdsHttpRequest.WEB_BOTTOM);
                }
            });
        }
    }

    void updateCurrentUrl(String curUrl) {
        url = curUrl;
        updateAddBookButton();
    }

    /** A page with an address offers the add button. */
    void updateAddBookButton() {
        ivSearchAddBook.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
    }

    void showProgressBar() {
        pbBar.setVisibility(View.VISIBLE);
    }

    void hideProgressBar() {
        pbBar.setVisibility(View.GONE);
    }

    /** Finds the name of the book on the page and opens its detail, where it can be added. */
    void addBook() {
        showProgressBar();
        // Captured before the thread starts, so a page change meanwhile does not alter the address
        // that is parsed.
        final String pageUrl = url;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A network lookup, which is why it runs on its own thread.
                final String bookName = parseBookNameRequest.parseBookName(pageUrl);
                if (!TextUtils.isEmpty(bookName)) {
                    // Nothing opens when no name comes back; the progress bar is hidden in either
                    // case.
                    DetailActivity_.intent(CrWebViewActivity.this).bookName(bookName).needParseGid(true).start();
                }
                showAddBookResult();
            }
        }).start();
    }

    void showAddBookResult() {
        hideProgressBar();
    }
}
