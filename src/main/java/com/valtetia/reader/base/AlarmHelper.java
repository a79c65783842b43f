/*
 * Wraps the system alarm service to schedule, repeat and cancel PendingIntent alarms; each method
 * does nothing when the service lookup returned null.
 */
package com.valtetia.reader.base;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import javax.inject.Inject;

public class AlarmHelper {
	AlarmManager alarmManager;
	/**
	 * 1000 ms × 60 × 60 × 2 = 7,200,000 ms, which is two hours.
	 */
	public final static long TWO_HOURS = 1000 * 60 * 60 * 2;

	@Inject
	public AlarmHelper(Context context) {
		alarmManager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
	}

	/**
	 * 定时闹钟触发事件
	 * 
	 * @param pendingIntent
	 * @param delayMillis
	 */
	public void setAlarm(PendingIntent pendingIntent, long delayMillis) {
		// RTC_WAKEUP uses wall-clock time and wakes the device, so the trigger is the current time
		// plus delayMillis.
		if (alarmManager != null)
			alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()
					+ delayMillis, pendingIntent);
	}

	/**
	 * 重复出发的闹钟
	 * 
	 * @param pendingIntent
	 * @param interval
	 */
	public void setRepeatingAlarm(PendingIntent pendingIntent, long interval) {
		// The first trigger is 300 ms from now; inexact repeating lets the system shift and batch
		// later triggers.
		if (alarmManager != null)
			alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,
					System.currentTimeMillis() + 300, interval, pendingIntent);
	}

	public void cancelAlarm(PendingIntent pendingIntent) {
		if (alarmManager != null)
			alarmManager.cancel(pendingIntent);
	}
}
