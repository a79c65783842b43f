/*
 * Resolves and creates storage locations for the app. getCreaderDir checks that external storage
 * is mounted and ensures a creader folder exists under its root. The file, id and nested-folder
 * methods build on that path: they create the named entry when it is absent and return its
 * absolute path, or null when storage is unmounted. getStorageDir instead uses the app-specific
 * external files area, with a fixed sdcard path as fallback.
 */
package com.valtetia.reader.base;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 外部存储位置辅助类
 */
@Singleton
public class ExternalStorageHelper {

    @Inject
    public ExternalStorageHelper(Context context) {
        mContext = context;
    }

    private Context mContext;

    /**
     * @param subDir 应用外部files分区下的子目录名称
     * @return 外部存储中该子目录对应的文件，无法获取时使用固定的sdcard路径
     */
    public File getStorageDir(String subDir) {
        File externalStorage = null;
        try {
            if (isExternalStorageMounted()) {
                // getExternalFilesDir can return null, for example when the storage is not ready;
                // that case and the unmounted case both fall through to the fixed path below.
                externalStorage = mContext.getExternalFilesDir(subDir);
            }

            if (externalStorage == null) {
                externalStorage = new File("/sdcard/android/data/com.valtetia.reader/" + subDir);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null comes back only if an exception is thrown before a directory has been chosen.
        return externalStorage;
    }

    public File getCacheDir() {
        return getStorageDir("cache");
    }

    public boolean isExternalStorageMounted() {
        try {
            // A failure while reading the storage state counts as not mounted.
            return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        } catch (Exception e) {
            return false;
        }
    }

    public File getExternalRoot() {
        return Environment.getExternalStorageDirectory();
    }

    /**
     * @return 存储卡根目录下的creader目录绝对路径，存储卡未挂载时返回null
     */
    public String getCreaderDir() {
        String defaultFileDir;
        if (!isExternalStorageMounted()) {
            return null;
         }
        defaultFileDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/creader";
        File rfile = new File(defaultFileDir);
        if (!rfile.exists()) {
            rfile.mkdir();
        }
        // With a storage root of /storage/emulated/0, this yields /storage/emulated/0/creader.
        defaultFileDir = rfile.getAbsolutePath();
        return defaultFileDir;
    }

    /**
     * @param fileName 文件名称
     * @return 创建绝对路径文件并返回该文件绝对路径
     */
    public String getOrCreateFilePath(String fileName) {
        String fileDir = getCreaderDir();
        if (TextUtils.isEmpty(fileDir)) {
            return null;
        }
        File rfile = new File(fileDir + File.separator + fileName);
        // The file is created empty only when it is missing; an existing file with that name is
        // left untouched.
        if (!rfile.exists()) {
            try {
                rfile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return rfile.getAbsolutePath();
    }


    /**
     * @param id 以id为目录名称，例如/sdcard/creader/id
     * @return 创建绝对路径目录并返回该目录绝对路径
     */
    public String getIdDirPath(long id) {
        String fileDir = getCreaderDir();
        if (TextUtils.isEmpty(fileDir)) {
            return null;
        }
        // For id 42, the folder is <creader dir>/42.
        File rfile = new File(fileDir + File.separator + id);
        if (!rfile.exists()) {
            rfile.mkdir();
        }
        return rfile.getAbsolutePath();
    }

    /**
     * @param dirname 创建一级目录
     * @return 创建绝对路径目录并返回该目录绝对路径
     */
    public String getOrCreateDirPath(String dirname) {
        String fileDir = getCreaderDir();
        if (TextUtils.isEmpty(fileDir)) {
            return null;
        }
        File rfile = new File(fileDir + File.separator + dirname);
        if (!rfile.exists()) {
            // mkdir makes only one level, so a dirname containing separators works only if its
            // parent folders already exist.
            rfile.mkdir();
        }
        return rfile.getAbsolutePath();
    }

    /**
     * @param dirName1 创建一级目录
     * @param dirName2 创建一级目录下的二级目录
     * @return 创建绝对路径目录并返回该目录绝对路径
     */
    public String getNestedDirPath(long dirName1, long dirName2) {
        String fileDir = getCreaderDir();
        if (TextUtils.isEmpty(fileDir)) {
            return null;
        }
        File rfile = new File(fileDir + File.separator + dirName1 + File.separator + dirName2);
        if (!rfile.exists()) {
            // mkdirs creates both levels in one step; for example, dirName1 3 and dirName2 7 give
            // <creader dir>/3/7.
            rfile.mkdirs();
        }
        return rfile.getAbsolutePath();
    }

}
