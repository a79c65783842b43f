/*
 * Sorts lists of files in place by name, size, modification time or extension, chosen by one of
 * the SORT_BY constants. Each comparator puts directories before files. Name and extension order
 * come from a collator for the device's default locale. The extension order also uses the injected
 * FileAnalyzerHelper to find each name's extension.
 */
package com.valtetia.reader.helper;

import java.io.File;
import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FileSortHelper {

    @Inject
    FileAnalyzerHelper fileAnalyzerHelper;

    public static final int SORT_BY_NAME = 1;
    public static final int SORT_BY_SIZE = 2;
    public static final int SORT_BY_TIME = 3;
    public static final int SORT_BY_EXTENSION = 4;

    /**
     * The locale is read once, when the helper is created.
     */
    Collator collator = Collator.getInstance(Locale.getDefault());

    Comparator<File> nameComparator = new Comparator<File>() {
        @Override
        public int compare(File object1, File object2) {
            boolean is_dir1 = object1.isDirectory();
            boolean is_dir2 = object2.isDirectory();
            // The XOR is true only when exactly one of the two is a directory, and that one sorts
            // first.
            if (is_dir1 ^ is_dir2) {
                return is_dir1 ? -1 : 1;
            }
            return collator.compare(object1.getName(), object2.getName());
        }

    };

    private Comparator<File> sizeComparator = new Comparator<File>() {
        @Override
        public int compare(File object1, File object2) {
            boolean is_dir1 = object1.isDirectory();
            boolean is_dir2 = object2.isDirectory();
            // Starting at -1 covers the case not tested below, where object1 is the shorter file,
            // so files sort smallest first: 10 bytes comes before 200.
            int result = -1;
            if (is_dir1 ^ is_dir2) {
                result = is_dir1 ? -1 : 1;
            } else if (is_dir1 && is_dir2) {
                // Two directories are ordered by name rather than by length.
                result = nameComparator.compare(object1, object2);
            } else {
                if (object1.length() > object2.length()) {
                    result = 1;
                } else if (object1.length() == object2.length()) {
                    result = 0;
                }
            }
            return result;
        }
    };

    private Comparator<File> timeComparator = new Comparator<File>() {
        @Override
        public int compare(File object1, File object2) {
            boolean is_dir1 = object1.isDirectory();
            boolean is_dir2 = object2.isDirectory();
            int result = -1;
            if (is_dir1 ^ is_dir2) {
                result = is_dir1 ? -1 : 1;
            } else {
                // Two files or two directories are ordered by lastModified, oldest first.
                if (object1.lastModified() > object2.lastModified()) {
                    result = 1;
                } else if (object1.lastModified() == object2.lastModified()) {
                    result = 0;
                }
            }
            return result;
        }

    };

    private Comparator<File> extensionComparator = new Comparator<File>(){
        @Override
        public int compare(File lhs, File rhs) {
            boolean is_dir1 = lhs.isDirectory();
            boolean is_dir2 = rhs.isDirectory();
            if (is_dir1 ^ is_dir2) {
                return is_dir1 ? -1:1;
            } else if (is_dir1 && is_dir2){
                return nameComparator.compare(lhs, rhs);
            } else {
                String extension1 = fileAnalyzerHelper.getFileExtension(lhs.getName());
                // A name with no extension counts as an empty extension, which the collator places
                // before non-empty ones.
                if (extension1 == null) {
                    extension1 = "";
                }
                String extension2 = fileAnalyzerHelper.getFileExtension(rhs.getName());
                if (extension2 == null) {
                    extension2 = "";
                }
                // Equal extensions compare as 0; Collections.sort is stable, so such files keep
                // their previous relative order.
                return collator.compare(extension1, extension2);
            }
        }
    };

    public void sort(List<File> itemList, int sortBy) {
        // Null lists and lists of fewer than two items are left unchanged, and an unknown sortBy
        // value falls back to the name order set on the next line.
        if (itemList != null && itemList.size() >= 2) {
            Comparator<File> comparator = nameComparator;
            switch (sortBy) {
                case SORT_BY_NAME: {
                    comparator = nameComparator;
                    break;
                }
                case SORT_BY_SIZE: {
                    comparator = sizeComparator;
                    break;
                }
                case SORT_BY_EXTENSION: {
                    comparator = extensionComparator;
                    break;
                }
                case SORT_BY_TIME: {
                    comparator = timeComparator;
                    break;
                }
                default:
                    break;
            }
            Collections.sort(itemList, comparator);
        }
    }
}
