/*
 * Serializable data holder for one book as a listing returns it: cover image, name, category,
 * type, author, site, chapter count and sort range, status, download type, subscriber count, rank,
 * description, gid and nid. Every field is public and stays unset until filled.
 */
package com.valtetia.reader.bean;

import java.io.Serializable;

public class Books extends Jsonable implements Serializable {


    public String img_url;
    public String name;
    public String category;
    public String type;
    public String author;
    public String site;
    public int chapter_count;
    public int last_sort;
    public String last_chapter_name;
    public int status;
    public int download_type;
    public int first_sort;
    public long subscribe_count;
    public long last_update;
    public int rank;
    public String description;
    public long gid;
    public long nid;
}
