/*
 * Installs an APK named after an ad's title, but only when that file resolves inside the reader's
 * storage directory, exists, and can be parsed by the package manager; any failure gives false.
 */
package com.valtetia.reader.base;

import android.content.Context;
import android.text.TextUtils;

import com.valtetia.reader.bean.AdsBean;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AdsHelper {

	@Inject
	Context context;
	@Inject
	ExternalStorageHelper externalStorageHelper;
	@Inject
	AppHelper appHelper;

	public void showAd(AdsBean adsBean) {
	}

	public void closeAd(AdsBean adsBean) {
	}

	/**
	 * 安装APk
	 * 
	 * @param adsBean
	 * @return
	 */
	public boolean installAdsApk(AdsBean adsBean) {
		boolean installResult = false;
		try {
			if (adsBean != null && !TextUtils.isEmpty(adsBean.title)) {
				String creaderDir = String.valueOf(externalStorageHelper
						.getCreaderDir());
				// A title such as "../x" would point outside creaderDir; the canonical-path check
				// below rejects it before the file is used.
				String apkPath = creaderDir + "/" + adsBean.title + ".apk";
				File apkFile = new File(apkPath);
				if (isInsideDir(new File(creaderDir), apkFile)
						&& apkFile.exists() && appHelper.isValidApk(apkPath)) {
					appHelper.installApk(apkFile);
					installResult = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return installResult;
	}

	/**
	 * Canonical paths resolve "..", "." and symbolic links; appending the separator stops a
	 * sibling such as "/a/reader2/x.apk" from matching the directory "/a/reader".
	 */
	private boolean isInsideDir(File dir, File file) throws IOException {
		String dirPath = dir.getCanonicalPath();
		if (!dirPath.endsWith(File.separator)) {
			dirPath = dirPath + File.separator;
		}
		return file.getCanonicalPath().startsWith(dirPath);
	}
}
