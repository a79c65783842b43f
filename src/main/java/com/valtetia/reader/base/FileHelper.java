package com.valtetia.reader.base;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FileHelper {
    @Inject
    public FileHelper() {
    }

    /**
     * 递归求取目录下所有文件的总大小（字节）
     */
    public long getFolderSize(File f) {
        long size = 0;
        // listFiles returns null when f is not a readable directory, which then has no size.
        File flist[] = f.listFiles();
        if (flist == null) {
            return size;
        }
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size = size + getFolderSize(flist[i]);
            } else {
                size = size + flist[i].length();
            }
        }
        return size;
    }
}
