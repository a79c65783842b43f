/*
 * Checks followed books for new chapters, caches those chapters and tells the user. Each
 * ACTION_PUSH_REQUEST intent runs checkUpdates on the IntentService worker thread. It counts books
 * with Status 1; if there are any, it calls checkFollowedBooks and passes the next check to
 * AlarmHelper, and if not, it cancels that alarm. checkFollowedBooks needs a network and checks
 * only books with download_type 1. checkBook compares the remote last chapter index with the
 * stored last_sort; when that index is higher it updates the book row, replaces the directory
 * rows, caches each new chapter and shows a notification. The @Inject fields are filled in
 * onCreate, before any of this runs.
 */
package com.valtetia.reader.service;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.squareup.otto.Bus;
import com.valtetia.reader.MyApplication;
import com.valtetia.reader.R;
import com.valtetia.reader.base.AlarmHelper;
import com.valtetia.reader.base.MyBookHelper;
import com.valtetia.reader.bean.baidu.BDetail;
import com.valtetia.reader.configs.BaseUrls;
import com.valtetia.reader.database.BookDirTable;
import com.valtetia.reader.database.BookDirTableDao;
import com.valtetia.reader.database.BooksTable;
import com.valtetia.reader.database.BooksTableDao;
import com.valtetia.reader.helper.NetWorkHelper;
import com.valtetia.reader.log.DebugLog;
import com.valtetia.reader.otto.event.UpdateLocalBookhEvent;
import com.valtetia.reader.request.ChapterContentHttpRequest;
import com.valtetia.reader.request.DetailHttpRequest;
import com.valtetia.reader.ui.MainActivity_;

import java.util.List;

import javax.inject.Inject;

/**
 * 查询更新service
 */
public class PushService extends IntentService{
    @Inject
    NotificationManager notificationManager;
    @Inject
    AlarmHelper alarmHelper;
    @Inject
    Bus bus;
    @Inject
    NetWorkHelper netWorkHelper;
    @Inject
    Context context;
    @Inject
    DetailHttpRequest detailHttpRequest;
    @Inject
    BaseUrls baseUrls;
    @Inject
    ChapterContentHttpRequest chapterContentHttpRequest;
    @Inject
    BookDirTableDao bookDirTableDao;
    @Inject
    MyBookHelper myBookHelper;
    @Inject
    BooksTableDao booksTableDao;

    private static final String TAG = "PushService";

    /**
     * This is the only action handled. The alarm intent built in scheduleRepeatingCheck carries
     * it, so each alarm leads back to onHandleIntent.
     */
    public static final String ACTION_PUSH_REQUEST ="com.00ki.push.request.action";

    /**
     * With a fixed id, each new update notification replaces the previous one instead of adding
     * another. The same number is the request code of the content PendingIntent.
     */
    private static final int NOTIFICATION_ID = 170;
    /**
     * Created at the first notification and reused for later ones in the same service instance.
     * Every setter runs again each time, so no text from an earlier book is left.
     */
    private NotificationCompat.Builder notificationBuilder;

    public PushService() {
        super("PushService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((MyApplication) getApplication()).getObjectGraph().inject(this);

    }
    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        if (intent.getAction().equals(ACTION_PUSH_REQUEST)) {
            checkUpdates();
        }
    }

    void checkUpdates() {
        // Status 1 selects the same rows that checkFollowedBooks later loads. A count decides
        // whether to keep the alarm without loading those rows.
        long count = booksTableDao.queryBuilder()
                .where(BooksTableDao.Properties.Status.eq(1))
                .count();

        DebugLog.d(TAG, "check update count "+count);

        // The alarm is rescheduled after checkFollowedBooks returns, including when it quit early for
        // lack of network.
        if (count > 0) {
            checkFollowedBooks();
            //schedule repeating
            scheduleRepeatingCheck();
        } else {
            cancelScheduledCheck();
        }

    }

    void checkFollowedBooks() {
        DebugLog.d(TAG, "check update...");

        // With no network the whole check is skipped and no book rows are read.
        boolean network = netWorkHelper.isNetworkAvailable(context);

        if (!network) {
            return;
        }

        List<BooksTable> list = booksTableDao.queryBuilder()
                .where(BooksTableDao.Properties.Status.eq(1)).list();

        BooksTable table;
        int type;

        for(int i=0;i<list.size();i++) {
            table = list.get(i);
            // A null download_type is read as -1 and skipped, like any type other than 1.
            type = table.getDownload_type() == null ? -1 : table.getDownload_type();
            if (type == 1) {
                DebugLog.d(TAG, "check update " + table.getName() + " last sort " + table.getLast_sort());
                checkBook(table);
            }
        }
    }

    /**
     * Compares the remote detail with one stored book. When the remote last chapter index is
     * higher, it brings the book row, its directory rows and its cached chapters up to date. A
     * null detail, or an index that is equal or lower, changes nothing.
     */
    void checkBook(BooksTable book) {
        //查询
        DebugLog.d(TAG, "check update engine baidu");

        BDetail detail = detailHttpRequest.getDetail(true, baseUrls.getDetailUrl(book.getGid()));
        if (detail == null) {
            DebugLog.d(TAG, "check no udpate request null");
            return;
        }

        // For example, a stored last_sort of 10 and a remote last_chapter_index of 13 takes this
        // branch; equal values do not.
        if (detail.last_chapter_index > book.getLast_sort()) {
            DebugLog.d(TAG, "check has update " + detail.last_chapter_index +" "+detail.last_chapter_title);

            book.setLast_sort(detail.last_chapter_index);
            book.setLast_chapter_name(detail.last_chapter_title);
            book.setLast_update(detail.last_chapter_update_time);
            book.setChapter_count(detail.chapter_count);
            book.setHasUpdate(true);

            //store book
            booksTableDao.update(book);
            bus.post(new UpdateLocalBookhEvent());

            DebugLog.d(TAG, "check update dir");
            //old data
            List<BookDirTable> oldList = bookDirTableDao.queryBuilder()
                    .where(BookDirTableDao.Properties.Gid.eq(book.getGid()))
                    .orderDesc(BookDirTableDao.Properties.Sort)
                    .list();
            //delete old data
            bookDirTableDao.deleteInTx(oldList);
            //store data
            bookDirTableDao.insertInTx(myBookHelper.createBookDirs(detail));

            //update content
            int oldSort = -1;
            // oldList was read in descending Sort order before the delete, so its first element
            // has the highest sort the book had before. With no old rows, oldSort stays -1.
            if (oldList != null && oldList.size() > 0) {
                oldSort = oldList.get(0).getSort();
            }

            DebugLog.d(TAG, "check update dir old sort " + oldSort + " last sort " + book.getLast_sort());

            DebugLog.d(TAG, "check update content");
            //update content
            List<BookDirTable> dirList;
            // Caches each chapter after the old highest sort, up to the new last sort. Old 10 and
            // new 13 gives sorts 11, 12 and 13. Old -1 (no rows) gives 0 through 13, which is
            // every chapter listed. Sorts missing from the new directory are skipped.
            for(int i=oldSort+1;i<=book.getLast_sort();i++) {
                dirList = bookDirTableDao.queryBuilder()
                        .where(BookDirTableDao.Properties.Gid.eq(book.getGid()),
                                BookDirTableDao.Properties.Sort.eq(i))
                        .list();

                if (dirList != null && dirList.size() > 0) {
                    DebugLog.d(TAG, "check update content " + dirList.get(0).getSort());
                    //更新book sort
                    book.setDownload_sort(i);
                    booksTableDao.update(book);
                    //开始下载
                    chapterContentHttpRequest.cacheChapter(dirList.get(0));
                }

            }

            // One notification per updated book, shown after all its new chapters were requested.
            // Because of the fixed id, a second updated book in the same run replaces the first
            // book's notification.
            showUpdateNotification(book.getName(), book.getLast_chapter_name());
        } else {
            DebugLog.d(TAG, "check no udpate");
        }
    }
    void showUpdateNotification(String title,String text) {
        // setup
        if (notificationBuilder == null) {
            notificationBuilder = new NotificationCompat.Builder(context);
        }
        notificationBuilder.setContentText(title+" "+text);
        notificationBuilder.setContentTitle(context.getString(R.string.cr_base_has_update));


        // API 21 and later get a separate small icon; older versions use the app icon.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            notificationBuilder.setSmallIcon(R.drawable.cr_notifications_push);
        } else {
            notificationBuilder.setSmallIcon(R.drawable.xs_app_icon);
        }

        notificationBuilder.setLargeIcon(
                BitmapFactory.decodeResource(context.getResources(), R.drawable.xs_app_icon));
        //必须设置该值，下拉通知栏时，点击该通知自动消失
        notificationBuilder.setAutoCancel(true);
        //设置点击显示的内容
        notificationBuilder.setContentIntent(createContentIntent(context));

        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());

    }


    /**
     * Opens MainActivity_ in a new task, which Android needs when an activity is started from
     * outside an Activity. FLAG_ONE_SHOT lets the PendingIntent be sent only once.
     */
    private PendingIntent createContentIntent(Context context) {
        Intent appIntent = MainActivity_
                .createIntentBuilder(context)
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .intExtra(0).get();
        return PendingIntent.getActivity(
                context, NOTIFICATION_ID, appIntent,
                PendingIntent.FLAG_ONE_SHOT);
    }

    /**
     * Both scheduling methods build the same PendingIntent (request code 0, same action) so the
     * cancel in cancelScheduledCheck matches the alarm set here.
     */
    void scheduleRepeatingCheck() {
        // setPackage limits the intent to this app's components. The interval passed is
        // AlarmManager.INTERVAL_HOUR times 2, which is 7,200,000 ms.
        PendingIntent pendingIntent = PendingIntent.getService(this, 0,
                new Intent(ACTION_PUSH_REQUEST).setPackage("com.valtetia.reader"),
                PendingIntent.FLAG_ONE_SHOT);
        alarmHelper.setAlarm(pendingIntent, AlarmManager.INTERVAL_HOUR * 2);
    }
    /**
     * Runs when no book has Status 1, and cancels the alarm that matches the PendingIntent built
     * here.
     */
    void cancelScheduledCheck() {
        PendingIntent pendingIntent = PendingIntent.getService(this, 0,
                new Intent(ACTION_PUSH_REQUEST).setPackage("com.valtetia.reader"),
                PendingIntent.FLAG_ONE_SHOT);
        alarmHelper.cancelAlarm(pendingIntent);
    }
}
