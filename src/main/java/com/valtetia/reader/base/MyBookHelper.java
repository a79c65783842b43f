/*
 * Turns parsed book details into database rows for the local bookshelf and manages those rows
 * through the injected BooksTableDao. Adding or removing a book also starts app services by intent
 * to create or delete its directory, and posts an Otto bus event so the book lists refresh. The
 * other intent methods start services for cover images, novel downloads and caching. User messages
 * go through the injected Handler, so they can be raised from any thread; all four injected fields
 * must be set before any method that uses them runs.
 */
package com.valtetia.reader.base;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import com.squareup.otto.Bus;
import com.valtetia.reader.R;
import com.valtetia.reader.bean.baidu.BDetail;
import com.valtetia.reader.bean.baidu.BDir;
import com.valtetia.reader.database.BookDirTable;
import com.valtetia.reader.database.BooksTable;
import com.valtetia.reader.database.BooksTableDao;
import com.valtetia.reader.log.DebugLog;
import com.valtetia.reader.otto.event.UpdateBooksListEvent;
import com.valtetia.reader.otto.event.UpdateMyBookListEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 本地我的书架操作
 */
@Singleton
public class MyBookHelper {

    /**
     * Serial status stored for a finished book; an unfinished book gets one less (1).
     */
    public static final int STATUS_COMPLETED = 2; //书籍连载状态：全本

    /**
     * The three download states are stored in the download_status column; a new row always starts
     * at STATUS_UNDOWNLOADED.
     */
    public static final int STATUS_UNDOWNLOADED = 0; //下载状态：未下载
    public static final int STATUS_DOWNLOADING = 1;   //下载状态：下载中
    public static final int STATUS_DOWNLOADED = 2;   //下载状态：下载完成

    //默认的第一章序号
    public static final int DEFAULT_SORT_INDEX = 1;

    //下载类型：小说网站
    public static final int DOWNLOAD_TYPE_NOVEL = 1;

    private static final String TAG = "MyBookHelper";
    @Inject
    Context context;
    @Inject
    Handler handler;
    @Inject
    BooksTableDao booksTableDao;
    @Inject
    Bus bus;

    /**
     * 创建需要存入数据库的BooksTable对象
     */
    public BooksTable createBooksTable(BDetail bDetail) {
        // A null detail gives a null table, so callers must check before passing the result to
        // addBook.
        if (bDetail == null) {
            return null;
        }
        BooksTable table = new BooksTable();
        // The same gid fills both gid and nid, so later lookups by either id find this row.
        table.setGid(bDetail.gid);
        table.setNid(bDetail.gid);
        //gid作为来源nid
        table.setName(bDetail.title);
        //状态为空表示已完结
        if (bDetail.status.equals("")) {
            // An empty status string means the book is complete; status must not be null here, or
            // equals throws.
            table.setStatus(STATUS_COMPLETED);
        } else {
            // Any non-empty status stores 1, the state just below STATUS_COMPLETED.
            table.setStatus(STATUS_COMPLETED - 1);
        }
        // Null text fields are stored as empty strings, so readers of the row never see null for
        // category, author, cover URL or last chapter name.
        table.setCategory(bDetail.category == null ? "" : bDetail.category);
        table.setAuthor(bDetail.author == null ? "" : bDetail.author);
        table.setImg_url(bDetail.originalCoverImage == null ? "" : bDetail.originalCoverImage);
        table.setChapter_count(bDetail.chapter_count);
        table.setSite(bDetail.site);
        // The first chapter number comes from the parsed directory; for example, a group whose
        // entry 0 has index 5 stores first_sort 5.
        if (bDetail.group != null && bDetail.group.size() > 0) {
            //当解析后的目录不为空则去第0章为第一章
            table.setFirst_sort(bDetail.group.get(0).index);
        } else {
            //默认为第一章
            table.setFirst_sort(DEFAULT_SORT_INDEX);
        }
        //最后一章节的章节号，第多少章
        table.setLast_sort(bDetail.last_chapter_index);
        table.setLast_chapter_name(bDetail.last_chapter_title == null ? "" : bDetail.last_chapter_title);
        table.setLast_update(bDetail.last_chapter_update_time);
        // A new row starts with no pending update, the current time as its read time, not
        // downloaded, download type 1 and download position 0.
        table.setHasUpdate(false);
        table.setRead_time(System.currentTimeMillis());
        table.setDownload_status(MyBookHelper.STATUS_UNDOWNLOADED);
        table.setDownload_type(DOWNLOAD_TYPE_NOVEL);
        table.setDownload_sort(0);
        return table;
    }

    public List<BookDirTable> createBookDirs(BDetail bDetail) {
        // Returns null rather than an empty list when there is no directory, so callers must check
        // for null.
        if (bDetail == null || bDetail.group == null || bDetail.group.size() == 0) {
            return null;
        }
        List<BookDirTable> dirs = new ArrayList<>();
        // Builds one directory row per parsed entry, in source order, each keyed by the book's gid
        // as both gid and nid, with the entry index as its sort.
        for (BDir bDir : bDetail.group) {
            BookDirTable dir = new BookDirTable();
            dir.setGid(bDetail.gid);
            dir.setNid(bDetail.gid);
            dir.setChapter_name(bDir.text);
            dir.setCtype(bDir.cid);
            dir.setCurl(bDir.href);
            dir.setSort(bDir.index);
            dirs.add(dir);
        }
        return dirs;
    }

    /**
     * 非主线程Toast
     */
    void showToast(final String message) {
        // The Toast is posted to the injected Handler, so it shows on that handler's thread
        // whatever thread calls this.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 添加书籍信息到数据库
     */
    public void addBook(BooksTable table) {
        DebugLog.d(TAG, "add book name " + table.getName());
        // Checks by gid first, so adding a book that is already shelved only shows the "exists"
        // message and inserts nothing.
        List<BooksTable> list = booksTableDao.queryBuilder()
                .where(BooksTableDao.Properties.Gid.eq(table.getGid()))
                .list();
        if (list != null && list.size() > 0) {//书籍已经存在
            showToast(context.getString(R.string.xs_mybook_add_books_exists));
            return;
        }
        // insert returns the new row id; only a positive id goes on to create the directory, show
        // success and post UpdateMyBookListEvent.
        if (booksTableDao.insert(table) > 0) {
            addDir(table.getGid());
            showToast(context.getString(R.string.xs_mybook_add_books_success));
            bus.post(new UpdateMyBookListEvent());

        }
    }


    /**
     * 是否已经存在本地书架当中
     */
    public boolean hasBook(long gid) {
        // True when at least one row has this gid.
        return booksTableDao.queryBuilder()
                .where(BooksTableDao.Properties.Gid.eq(gid))
                .count() > 0;
    }

    /**
     * 删除书籍
     */
    public void removeBook(long gid) {
        DebugLog.d(TAG, "remove book gid " + gid);
        // Deletes every row with this gid, not just the first, and asks for each one's directory
        // to be removed.
        List<BooksTable> list = booksTableDao.queryBuilder()
                .where(BooksTableDao.Properties.Gid.eq(gid))
                .list();
        if (list != null && list.size() > 0) {//书籍已经存在
            for (BooksTable table : list) {
                booksTableDao.delete(table);
                removeDir(table.getGid(), table.getNid());
            }
            // Posts UpdateBooksListEvent once, after all deletions, and only if something was
            // found; a gid with no rows posts nothing.
            bus.post(new UpdateBooksListEvent());
        }
    }

    /**
     * 下载书籍的封面图片
     */
    public void downloadImage(long gid, String url) {
        // setPackage makes the intent explicit to this app, so only a service in this package can
        // receive it; the gid and image URL travel as extras.
        Intent intent = new Intent("com.00ki.download.image.action");
        intent.setPackage("com.valtetia.reader");
        intent.putExtra("gid", gid);
        intent.putExtra("parse_image_url", url);
        context.startService(intent);
    }

    /**
     * 创建下载目录
     */
    private void addDir(long gid) {
        DebugLog.d(TAG, "add dir gid " + gid);
        // Private; called only by addBook after a successful insert.
        Intent intent = new Intent("com.00ki.add.dir.action");
        intent.setPackage("com.valtetia.reader");
        intent.putExtra("gid", gid);
        context.startService(intent);
    }

    /**
     * 删除下载目录
     */
    private void removeDir(long gid, long nid) {
        DebugLog.d(TAG, "remove dir gid " + gid);
        // Private; called by removeBook for each deleted row, passing both ids.
        Intent intent = new Intent("com.00ki.remove.dir.action");
        intent.setPackage("com.valtetia.reader");
        intent.putExtra("gid", gid);
        intent.putExtra("nid", nid);
        context.startService(intent);
    }

    /**
     * 下载小说
     */
    public void downloadNovel(String url, String imageUrl) {
        // Unlike the other starters this one passes a URL rather than a gid, and the same image
        // URL extra key as downloadImage.
        Intent intent = new Intent("com.00ki.download.novel.action");
        intent.setPackage("com.valtetia.reader");
        intent.putExtra("url", url);
        intent.putExtra("parse_image_url", imageUrl);
        context.startService(intent);
    }

    /**
     * 启动百度缓存服务
     */
    public void startBaiduCache(long gid) {
        // Asks the cache service to work on the book with this gid.
        Intent intent = new Intent("com.00ki.cache.engine.baidu.action");
        intent.setPackage("com.valtetia.reader");
        intent.putExtra("gid", gid);
        context.startService(intent);
    }

}
