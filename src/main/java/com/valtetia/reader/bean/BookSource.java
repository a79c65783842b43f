/*
 * Serializable data holder for one site that carries a book: its latest chapter name, chapter
 * count, last sort, status, update time, gid and nid.
 */
package com.valtetia.reader.bean;

import java.io.Serializable;

public class BookSource extends Jsonable implements Serializable {
    public String site;
    public String last_chapter_name;
    public int chapter_count;
    public int last_sort;
    public int status;
    public long last_update;
    public long gid;
    public long nid;
}
