/*
 * Reports device facts: an identifier, the model, the OS release, the screen size, installed or
 * archived package data and free external storage. getDeviceUniqueId takes the first non-empty
 * value of IMEI, Wi-Fi MAC and Android ID and hashes it with the injected SecurityHelper. Several
 * other methods catch and print exceptions and then return a default value. The injected fields
 * must be set before the methods that use them run.
 */
package com.valtetia.reader.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DeviceHelper {
    @Inject
    SecurityHelper securityHelper;

    @Inject
    Context context;

    /**
     * @return 设备唯一标志ID
     */
    public String getDeviceUniqueId() {
        // Each fallback runs only when the previous source gave null or an empty string, since
        // TextUtils.isEmpty treats both alike.
        String uuid = getImei(context);
        if (TextUtils.isEmpty(uuid)) {
            uuid = getMacAddress(context);
        }
        if (TextUtils.isEmpty(uuid)) {
            uuid = getAndroidId(context);
        }

        //md5转换
        uuid = securityHelper.textDigest(uuid);
        return uuid;
    }

    public String getImei(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();
    }

    public String getMacAddress(Context context) {
        // It starts as an empty string, so if the Wi-Fi lookup throws, the caller receives "" and
        // moves on to the Android ID.
        String macAddress = "";
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            macAddress = wifiInfo.getMacAddress();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return macAddress;
    }

    public String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * @return 手机系统版本号
     */
    public String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 判断包名应用是否安装
     *
     * @return true已安装  false未安装
     */
    public boolean isAppInstalled(Context mCtx, String packagename) {
        boolean installed = false;
        try {
            // A package name the package manager does not know throws NameNotFoundException, which
            // leaves installed false. The flags value 0 asks for no extra package details.
            mCtx.getPackageManager().getPackageInfo(packagename, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return installed;
    }

    /**
     * 获取安装包版本号
     */
    public int getArchiveVersionCode(Context context, String archiveFilePath) {
        int versionCode = 0;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageArchiveInfo(archiveFilePath, PackageManager.GET_ACTIVITIES);
            // Any exception while reading the archive, such as one caused by an unparsable file,
            // is printed and leaves the returned version code at 0.
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 启动应用
     */
    public void launchApp(Context context, String packagename) {
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent;
            intent = packageManager.getLaunchIntentForPackage(packagename);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @return 手机分辨率
     */
    public String getScreenResolution(Activity activity) {
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        // A display reporting 1080 wide and 1920 high gives "1080x1920". Width always comes first,
        // so the current orientation decides the order of the two numbers.
        return mDisplayMetrics.widthPixels + "x" + mDisplayMetrics.heightPixels;
    }

    /**
     * @return 若存储卡空间小于大小则返回false，hasEnoughSpace(5*1024*1024)为存储卡空间小于5M
     */
    public boolean hasEnoughSpace(long space) {
        StatFs sf = new StatFs(Environment.getExternalStorageDirectory()
                .getAbsolutePath());
        // Casting to long before multiplying keeps the product from overflowing int. For example,
        // 1,000,000 free blocks of 4096 bytes is 4,096,000,000 bytes, which is above
        // Integer.MAX_VALUE.
        long sdCardSize = (long) sf.getAvailableBlocks()
                * sf.getBlockSize();
        if (sdCardSize < space)
            return false;

        return true;
    }
}
