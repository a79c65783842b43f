/*
 * Shows a single download-status notification, rebuilt and reposted on every updateProgress call.
 * One builder is kept across calls. Running progress reuses it, while failure (-1, -1) and
 * completion (progress equals total) replace it with a fresh builder, so the progress bar
 * disappears. Every branch then sets the same large icon, title, timestamp and tap intent, and
 * posts under NOTIFICATION_ID, which replaces the previous notification. The injected
 * notificationManager, context and handler must be set, by the adapter, before the first call.
 */
package com.valtetia.reader.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;

import com.valtetia.reader.R;
import com.valtetia.reader.log.DebugLog;
import com.valtetia.reader.ui.MainActivity_;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CrNotificationManager
{
	private static final String TAG = "CrNotificationManager";

	@Inject
	NotificationManager notificationManager;
	@Inject
	Context context;
	@Inject
	Handler handler;
	/**
	 * A fixed id means each notify replaces the same notification; the same id is also the
	 * PendingIntent request code.
	 */
	private static final int NOTIFICATION_ID = 960;
	/**
	 * Created lazily and kept between calls, so successive progress updates modify one builder.
	 */
	NotificationCompat.Builder builder;
	
	/**
	 * progress == -1 && total == -1: download failed; progress == total: download finished.
	 */
	public void updateProgress(long progress,long total,String fileName){
		DebugLog.d(TAG, "progress "+progress +" total "+total+" file_name "+fileName);
		// Guarantees the progress branch has a builder on the first call, even before any failure
		// or completion.
		if(builder == null){
			builder = new NotificationCompat.Builder(context);
		}
		// Failure must be tested first, since (-1, -1) also satisfies progress == total and would
		// otherwise be reported as success.
		if(progress == -1 && total == -1){
			// A new builder drops the progress bar and text left by earlier progress calls.
			builder=new NotificationCompat.Builder(context);
			builder.setContentInfo(context.getString(R.string.cr_notification_failed));
            builder.setContentText(context.getString(R.string.cr_notification_download_failed));
            builder.setSmallIcon(android.R.drawable.stat_sys_download_done);
			
		}else if(progress == total){
			builder=new NotificationCompat.Builder(context);
			builder.setContentInfo(context.getString(R.string.cr_notification_success));
            builder.setContentText(context.getString(R.string.cr_notification_download_success));
            builder.setSmallIcon(android.R.drawable.stat_sys_download_done);
			
		}else{
			// A total of -1 with any other progress shows an indeterminate bar; for example,
			// progress 500 and total -1 reach this branch.
			builder.setProgress((int) total, (int) progress, total == -1);
            builder.setContentText(context.getString(R.string.cr_notification_download_running));
            // An unknown or zero total yields empty content info instead of a percentage.
            builder.setContentInfo(formatPercent(total,progress));
            builder.setSmallIcon(android.R.drawable.stat_sys_download);
		}
		builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.xs_app_icon));
		builder.setContentTitle(fileName);
		builder.setWhen(System.currentTimeMillis());
        builder.setContentIntent(createContentIntent(NOTIFICATION_ID));
        builder.setAutoCancel(true);
        // Posting under the same id updates the visible notification in place.
        notificationManager.notify(NOTIFICATION_ID, builder.build());
	}
	
	/**
	 * Integer percentage, truncated toward zero: progress 250 of total 1000 gives "25%", and 999
	 * of 1000 gives "99%". A total of 0 or less returns "" so there is no division by zero.
	 */
	private String formatPercent(long total, long progress) {
		if (total <= 0)
			return "";
		return String.valueOf(progress * 100 / total) + "%";
	}
	
	private PendingIntent createContentIntent(int id) {
        Intent intent =
            MainActivity_.createIntentBuilder(context)
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .intExtra(0)
                .get();

        // FLAG_ONE_SHOT lets the PendingIntent fire only once; NEW_TASK is needed because the
        // intent starts an activity from a non-activity context.
        return PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_ONE_SHOT);
    }
}
