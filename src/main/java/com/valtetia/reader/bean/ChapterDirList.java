/*
 * Serializable wrapper that holds a total and a list of BookDirTable database entities, so rows of
 * that entity serve directly as this payload's items; the list is declared as List and starts as
 * an empty ArrayList.
 */
package com.valtetia.reader.bean;

import com.valtetia.reader.database.BookDirTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChapterDirList extends Jsonable implements Serializable {
    public int total;
    public List<BookDirTable> matches = new ArrayList<BookDirTable>();

}
