package com.valtetia.reader.base;

import android.text.TextUtils;

import com.valtetia.reader.log.DebugLog;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * zip res解压工具
 */
@Singleton
public class DeCompressHelper {

    private static final String TAG = "DeCompressHelper";

    @Inject
    ExternalStorageHelper externalStorageHelper;
    @Inject
    SecurityHelper securityHelper;

    @Inject
    public DeCompressHelper() {
    }

    /**
     * 解压压缩包
     * 解压设置的目录为压缩包文件MD5值前7个字符组成的文件夹
     *
     * @param zipPath 压缩包路径
     * @return 解压目录路径
     */
    public String decompress(String zipPath) {
        DebugLog.d(TAG, "deCompress " + zipPath);
        File sourceFile = new File(zipPath);
        if (!sourceFile.exists()) {
            DebugLog.d(TAG, "deCompress file no exists");
            return null;
        }
        String fileSuffix;
        // The folder name is derived from the MD5 of the path string; the same path always maps to
        // the same folder, so a later call reuses and overwrites it.
        String resMd5 = securityHelper.textDigest(zipPath);
        if (!TextUtils.isEmpty(resMd5)) {
            fileSuffix = resMd5.substring(0, 7);
        } else {
            // With no hash, a millisecond timestamp is used as the name, so repeated calls create
            // separate folders.
            fileSuffix = Long.toString(System.currentTimeMillis());
        }
        // Returns null when external storage is not mounted; the code below then passes null on
        // and returns it.
        String folderPath = externalStorageHelper.getOrCreateDirPath(fileSuffix);

        // Only the file extension picks the format, and the match is case sensitive; any other
        // extension gets an empty folder back.
        if (zipPath.endsWith(".rar")) {
            decompressRar(zipPath, folderPath);
        } else if (zipPath.endsWith(".zip")) {
            decompressZip(zipPath, folderPath);
        }
        // The folder is created above, before extraction, and a failed unzip removes it again; an
        // archive with no entries, or of another format, leaves it empty and still counts here.
        File destFolder = new File(folderPath);
        if (!destFolder.exists()) {
            DebugLog.d(TAG, "deCompress result failed");
        } else {
            DebugLog.d(TAG, "deCompress result dir " + folderPath);
        }
        return folderPath;
    }

    /**
     * 解压zip文件
     *
     * @param sourcePath     源文件
     * @param destFolderPath 解压后的文件目录
     */
    public void decompressZip(String sourcePath, String destFolderPath) {
        unzip(sourcePath, destFolderPath);
    }

    /**
     * 解压Rar文件
     *
     * @param sourcePath     源文件
     * @param destFolderPath 解压后的文件目录
     */
    public void decompressRar(String sourcePath, String destFolderPath) {
    }

    public void unzip(String zipFile, String dstPlace) {
        String entryName;
        File entryFile;
        File dstFile = null;
        try {
            File file = new File(zipFile);
            if (!file.exists()) {
                return;
            }
            dstFile = new File(dstPlace);
            if (!dstFile.exists()) {
                dstFile.mkdirs();
            }

            // The trailing separator stops a sibling such as "dest2" from passing the prefix check
            // for "dest".
            String dstCanonicalPath = dstFile.getCanonicalPath() + File.separator;

            ZipFile zf = new ZipFile(file);
            Enumeration<ZipEntry> entries = (Enumeration<ZipEntry>) zf.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                InputStream in = zf.getInputStream(entry);

                entryName = entry.getName();
                entryFile = new File(dstPlace + File.separator + entryName);
                // Canonical paths resolve ".." and symbolic links, so an entry named "../x" fails
                // this check and is skipped.
                if (!entryFile.getCanonicalPath().startsWith(dstCanonicalPath)) {
                    // skip entries that resolve outside the destination directory
                    in.close();
                    continue;
                }
                // A directory entry becomes a directory, so the files inside it can follow.
                if (entry.isDirectory()) {
                    entryFile.mkdirs();
                    in.close();
                    continue;
                }
                if (!entryFile.exists()) {
                    // make sure the entry's parent directories exist
                    File parentFile = entryFile.getParentFile();
                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    entryFile.createNewFile();
                }

                FileOutputStream out = new FileOutputStream(entryFile);
                byte buffer[] = new byte[BUFFER_SIZE];
                int realLength;
                // A read result of 0 or -1 ends the copy; for a stream, -1 marks the end.
                while ((realLength = in.read(buffer)) > 0) {
                    out.write(buffer, 0, realLength);
                }

                in.close();
                out.close();
            }
            zf.close();
        } catch (Exception e) {
            e.printStackTrace();
            // A corrupt archive or a failed write leaves no partial extraction to be imported.
            FileUtils.deleteQuietly(dstFile);
        }
    }

    private static final int BUFFER_SIZE = 1024 * 4;
}
