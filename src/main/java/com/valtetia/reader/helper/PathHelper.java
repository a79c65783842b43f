/*
 * Builds paths on external storage: the storage root, and an airfile folder under it that is
 * created on first request.
 */
package com.valtetia.reader.helper;

import android.os.Environment;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * class used for path help
 * 
 */
@Singleton
public class PathHelper {

    @Inject
    public PathHelper() {

    }

    // get the root directory
    public String getExternalStoragePath() {
        String path = null;
        try {
            path = Environment.getExternalStorageDirectory().getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    // get directory for storing airfile data
    public String getAirfileDirectory() {
        String path = getExternalStoragePath() + "/airfile/";
        File airfile = new File(path);
        // mkdir creates only the final folder. The returned path ends in a slash, so file names
        // can be appended directly.
        if (!airfile.exists()) {
            airfile.mkdir();
        }
        return path;
    }
}
