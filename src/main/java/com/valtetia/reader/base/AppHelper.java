/*
 * Handles package-manager tasks: checking that a file parses as an APK, launching the system
 * installer for one, and reading a channel value from the application's meta-data.
 */
package com.valtetia.reader.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppHelper {
	@Inject
	Context context;

	/**
	 * 判断是否有效的apk
	 * 
	 * @param pathName
	 * @return
	 */
	public boolean isValidApk(String pathName) {
		boolean valid = false;
		try {
			// getPackageArchiveInfo returns null for a file it cannot parse, so a non-null result
			// is the whole validity test.
			PackageInfo pkg = context.getPackageManager()
					.getPackageArchiveInfo(pathName,
							PackageManager.GET_PERMISSIONS);
			if (pkg != null) {
				valid = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return valid;
	}

	/**
	 * 安装apk
	 * 
	 * @param file
	 */
	public void installApk(File file) throws Exception {
		Intent intent = new Intent(Intent.ACTION_VIEW);

		// 执行的数据类型
		intent.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");
		// 打开一个新的activity...
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * 获取渠道id
	 **/
	public String getChannel() {
		String channel = "";
		try {
			ApplicationInfo appInfo = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			// If the app declares no meta-data, metaData is null; the exception is caught and the
			// initial value is returned. A numeric manifest value arrives as an Integer and is
			// turned into text.
			Object msg = appInfo.metaData.get("UMENG_CHANNEL");
			if (msg instanceof Integer) {
				channel = Integer.toString((Integer) msg);
			} else {
				channel = (String) msg;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return channel;
	}
}
