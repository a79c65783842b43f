/*
 * Empties the AQuery cache directory and the app's external cache, returning how many bytes each
 * held before deletion.
 */
package com.valtetia.reader.base;

import android.content.Context;

import com.androidquery.util.AQUtility;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.io.FileUtils;

@Singleton
public class AppCacheHelper {
	@Inject
	FileHelper fileHelper;
	@Inject
	Context context;

	/**
	 * 清理AQuery缓存目录
	 * 
	 * @return 清理前的缓存大小
	 */
	public long clearCache() {
		File cacheDir = AQUtility.getCacheDir(context);
		long size = 0;
		if (cacheDir.exists()) {
			// Size is measured before deleting, and only the directory's children are removed; the
			// directory itself is kept.
			size = fileHelper.getFolderSize(cacheDir);
			for (File file : cacheDir.listFiles()) {
				FileUtils.deleteQuietly(file);
			}
		}
		return size;
	}

	/**
	 * 清理外部缓存目录
	 * 
	 * @return 清理前的缓存大小
	 */
	public long clearExternalCache() {
		File cacheDir = context.getExternalCacheDir();
		long size = 0;
		// getExternalCacheDir can return null when external storage is unavailable, so the null
		// check comes before exists().
		if (cacheDir != null && cacheDir.exists()) {
			size = fileHelper.getFolderSize(cacheDir);
			for (File file : cacheDir.listFiles()) {
				FileUtils.deleteQuietly(file);
			}
		}
		return size;
	}
}
