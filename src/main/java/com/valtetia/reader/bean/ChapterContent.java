/*
 * Data holder for one chapter's text and metadata: ctype, name, curl, state, time, gid, nid, sort
 * and gsort.
 */
package com.valtetia.reader.bean;

public class ChapterContent extends Jsonable {

    public String ctype;
    public String chapter_name;
    public String curl;
    public int state;
    public String content;
    public long time;
    public long gid;
    public long nid;
    public int sort;
    public int gsort;
}
