package com.valtetia.reader.bean;

/**
 * Data holder for a download reply: code, warning, type, gid and nid, start, end and count values,
 * state, url, md5 and last sort.
 */
public class DownloadBean extends Jsonable {
    public int code;
    public String warning;
    public String type;
    public long gid;
    public long nid;
    public int start;
    public int end;
    public int count;
    public int state;
    public String url;
    public String md5;
    public int last_sort;
}
