/*
 * Does three kinds of background work for a stored book identified by its gid, each started by an
 * Intent with its own action string. IntentService calls onHandleIntent on a single worker thread,
 * one intent at a time, so the network requests and database writes here stay off the UI thread
 * and do not overlap within this service. The @Inject fields are filled in onCreate, before any
 * intent is handled. The image action finds a cover URL, saves it and posts UpdateLocalBookhEvent
 * on the bus. The add action fetches the chapter directory again and replaces the stored rows. The
 * remove action deletes matching directory rows and the book's folder on external storage.
 */
package com.valtetia.reader.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.squareup.otto.Bus;
import com.valtetia.reader.MyApplication;
import com.valtetia.reader.base.ExternalStorageHelper;
import com.valtetia.reader.base.MyBookHelper;
import com.valtetia.reader.bean.baidu.BDetail;
import com.valtetia.reader.configs.BaseUrls;
import com.valtetia.reader.database.BookDirTable;
import com.valtetia.reader.database.BookDirTableDao;
import com.valtetia.reader.database.BooksTable;
import com.valtetia.reader.database.BooksTableDao;
import com.valtetia.reader.log.DebugLog;
import com.valtetia.reader.otto.event.UpdateLocalBookhEvent;
import com.valtetia.reader.request.ChapterDirHttpRequest;
import com.valtetia.reader.request.DetailHttpRequest;
import com.valtetia.reader.request.QueryImageHttpRequest;

import de.greenrobot.dao.query.QueryBuilder;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.io.FileUtils;

/**
 * 其他service
 */
public class OtherService extends IntentService {
    private static final String TAG = "OtherService";

    @Inject
    BooksTableDao booksTableDao;
    @Inject
    DetailHttpRequest detailHttpRequest;

    @Inject
    BaseUrls baseUrls;
    @Inject
    ExternalStorageHelper externalStorageHelper;
    @Inject
    Context context;
    @Inject
    BookDirTableDao bookDirTableDao;
    @Inject
    ChapterDirHttpRequest chapterDirHttpRequest;
    @Inject
    MyBookHelper myBookHelper;
    @Inject
    Bus bus;
    @Inject
    QueryImageHttpRequest queryImageHttpRequest;

    /**
     * These action strings choose the branch in onHandleIntent, and they are compared with equals,
     * so callers must send exactly these values.
     */
    public static final String ACTION_DOWNLOAD_IMAGE = "com.00ki.download.image.action";
    public static final String ACTION_REMOVE_DIR = "com.00ki.remove.dir.action";
    public static final String ACTION_ADD_DIR = "com.00ki.add.dir.action";
    /**
     * gid and nid are read with getLongExtra, so senders must put them as long values; otherwise
     * the -1 default comes back and the request is ignored.
     */
    public static final String EXTRA_GID = "gid";
    public static final String EXTRA_NID = "nid";
    public static final String EXTRA_PARSE_IMAGE_URL = "parse_image_url";

    public OtherService() {
        super("OtherService");
    }
    @Override
    public void onCreate() {
        // super.onCreate runs first, and then injection fills every @Inject field; IntentService
        // only delivers intents after onCreate, so the fields are ready in onHandleIntent.
        super.onCreate();
        //注入
        ((MyApplication) getApplication()).getObjectGraph().inject(this);
    }
    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent carries no action, so the method returns before calling getAction on it.
        if (intent == null) {
            return;
        }
        if (intent.getAction().equals(ACTION_DOWNLOAD_IMAGE)) {
            // -1 is both the default and the marker for a missing id. parseImageUrl may be null,
            // and it is passed on unchecked.
            long gid = intent.getLongExtra(EXTRA_GID, -1);
            String parseImageUrl = intent.getStringExtra(EXTRA_PARSE_IMAGE_URL);
            if (gid != -1) {
                downloadImage(gid, parseImageUrl);
            }
        } else if (intent.getAction().equals(ACTION_REMOVE_DIR)) {
            long gid = intent.getLongExtra(EXTRA_GID, -1);
            long nid = intent.getLongExtra(EXTRA_NID, -1);
            // Both ids are required; a request missing either one is dropped with no log.
            if (gid != -1 && nid != -1) {
                removeBookDir(gid,nid);
            }
        } else if (intent.getAction().equals(ACTION_ADD_DIR)) {
            long gid = intent.getLongExtra(EXTRA_GID, -1);
            if (gid != -1) {
                addBookDirs(gid);
            }
        }
    }
    /**
     * Rebuilds the stored chapter directory of one book from a fresh detail request. Only
     * download_type 1 has a source here. Any other type, including a null type read as -1, leaves
     * listDir null and stops at the empty check below. Old rows are deleted only after a non-empty
     * new list exists, so a failed request keeps the previous directory.
     */
    private void addBookDirs(long gid) {
        DebugLog.d(TAG, "add dir start");
        //查询书籍
        QueryBuilder<BooksTable> queryBuilder = booksTableDao.queryBuilder()
                .where(BooksTableDao.Properties.Gid.eq(gid));
        List<BooksTable> list = queryBuilder.list();

        if (list == null || list.size() == 0) {
            DebugLog.d(TAG, "add dir failed book size 0");
            return;
        }

        // If several rows share the gid, only the first one returned is used.
        BooksTable book = list.get(0);
        int type = book.getDownload_type() == null ? -1 : book.getDownload_type();

        List<BookDirTable> listDir = null;

        if (type == 1) {
            String url = baseUrls.getDetailUrl(gid);
            BDetail detail = detailHttpRequest.getDetail(false, url);
            if (detail == null) {
                DebugLog.d(TAG, "add dir failed request null");
                return;
            }
            listDir = myBookHelper.createBookDirs(detail);
        }

        if (listDir == null || listDir.size() == 0) {
            DebugLog.d(TAG, "add dir failed list dir null");
            return;
        }

        //store data
        List<BookDirTable> oldDirs = bookDirTableDao
                .queryBuilder()
                .where(BookDirTableDao.Properties.Gid.eq(gid)).list();

        if (oldDirs != null && oldDirs.size() > 0) {
            bookDirTableDao.deleteInTx(oldDirs);
            DebugLog.d(TAG, "add dir delete old dir size "+listDir.size());
        }
        // The insert comes after the delete so the book ends up with only the new rows; the two
        // steps run in separate transactions.
        bookDirTableDao.insertInTx(listDir);
        DebugLog.d(TAG, "add dir finish");
    }

    /**
     * Deletes the directory rows that match both gid and nid, then the book's files. Files are
     * touched only if at least one row matched, so repeating the same request just logs and
     * returns.
     */
    private void removeBookDir(long gid,long nid) {
        //移除dir
        List<BookDirTable> list = bookDirTableDao
                .queryBuilder()
                .where(BookDirTableDao.Properties.Gid.eq(gid),
                        BookDirTableDao.Properties.Nid.eq(nid)).list();

        if (list == null || list.size() == 0) {
            DebugLog.d(TAG,"remove dir failed list null");
            return;
        }

        bookDirTableDao.deleteInTx(list);

        DebugLog.d(TAG, "remove dir gid "+gid+" nid "+nid);

        deleteBookFiles(gid, nid);
    }
    /**
     * The nid argument is only logged; the whole directory for the gid is removed, not one
     * source's files.
     */
    private void deleteBookFiles(long gid,long nid) {
        // A null or empty path from the helper means there is no folder to remove.
        String dirPath = externalStorageHelper.getIdDirPath(gid);

        if (TextUtils.isEmpty(dirPath)) {
            return;
        }
        File dir = new File(dirPath);
        if (dir.exists()) {
            try {
                // Removes the folder and everything in it. An IOException is only printed, and the
                // rows already deleted in removeBookDir stay deleted.
                FileUtils.deleteDirectory(dir);
                DebugLog.d(TAG, "deleteBook gid "+gid+" nid "+nid);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Fills in the cover URL for one book. A stored img_url is used first. If there is none,
     * findImageUrl is tried on parseImageUrl, and if that also gives nothing, searchBaikeImage is
     * tried on the book name. The row is written and the event posted whenever the final URL is
     * non-empty, so a book that already had a URL is saved again with the same value, and
     * subscribers still get the event.
     */
    void downloadImage(long gid,String parseImageUrl) {
        //查询书籍
        QueryBuilder<BooksTable> queryBuilder = booksTableDao.queryBuilder()
                .where(BooksTableDao.Properties.Gid.eq(gid));
        List<BooksTable> list = queryBuilder.list();

        if (list == null || list.size() == 0) {
            return;
        }

        BooksTable book = list.get(0);

        String bookName = book.getName();
        String imgUrl = book.getImg_url();

        DebugLog.d(TAG, "download image name "+bookName);

        if (TextUtils.isEmpty(imgUrl)) {
            //find image
            imgUrl = queryImageHttpRequest.findImageUrl(parseImageUrl);

            if (TextUtils.isEmpty(imgUrl)) {
                imgUrl = queryImageHttpRequest.searchBaikeImage(bookName);
            }
        }

        DebugLog.d(TAG, "download image result url "+imgUrl);

        if (!TextUtils.isEmpty(imgUrl)) {
            //更新图片
            book.setImg_url(imgUrl);
            booksTableDao.update(book);
            //更新本地书籍
            bus.post(new UpdateLocalBookhEvent());
        }
    }

}
