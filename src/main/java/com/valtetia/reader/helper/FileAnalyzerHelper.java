/*
 * Extracts file-name extensions and looks up extension types in an internal map.
 */
package com.valtetia.reader.helper;

import android.text.TextUtils;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FileAnalyzerHelper {

    private HashMap<String,Integer> extensionMap = new HashMap<String,Integer>();

    @Inject
    FileAnalyzerHelper() {}

    public Integer getExtensionType(String key) {
        return extensionMap.get(key);
    }

    public String getFileExtension(String item) {
        String extension = null;
        // Null, empty or dotless input gives null. For example, "book.txt" gives index 5 and
        // returns "txt", while "name." gives index 5, which equals its length, so it returns null.
        if (!TextUtils.isEmpty(item) && item.contains(".")) {
            int index = item.lastIndexOf(".")+1;
            if (index <= item.length()-1){
                extension = item.substring(index);
            }
        }
        return extension;
    }

}
