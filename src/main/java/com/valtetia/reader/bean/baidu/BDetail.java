/*
 * Data holder for a book's detail: site, title, author, category, status as text, chapter count,
 * the last chapter's index, title and update time, summary, gid and cover image link. The group
 * list of BDir entries starts empty, not null.
 */
package com.valtetia.reader.bean.baidu;

import com.valtetia.reader.bean.Jsonable;

import java.util.ArrayList;

public class BDetail extends Jsonable {
    public String site;
    public String title;

    public String author;
    public String category;
    public String status;
    public int chapter_count;
    public int last_chapter_index;
    public String last_chapter_title;
    public long last_chapter_update_time;
    public String summary;

    public long gid;
    public String originalCoverImage;

    public ArrayList<BDir> group = new ArrayList<BDir>();
}
