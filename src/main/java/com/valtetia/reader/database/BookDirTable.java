/*
 * Plain entity for one row of chapter data: it has the same id, gid, nid, sort, gsort, ctype,
 * chapter_name, curl, state and time columns as BookContentTableDao, but no content, and it adds
 * sort_type. Every field uses a wrapper type, so an unset value stays null instead of defaulting
 * to zero. The eleven-argument constructor takes values in field order, and the one-argument form
 * sets only id.
 */
package com.valtetia.reader.database;

public class BookDirTable {

    private Long id;
    private Long gid;
    private Long nid;
    private Integer sort;

    private Integer gsort;

    private String ctype;
    private String chapter_name;
    private String curl;
    private Integer state;
    private Long time;
    /**
     * sort_type is the only column here that BookContentTableDao lacks.
     */
    private Integer sort_type;

    /**
     * Leaves every field null; this is the form a list element in ChapterDirList can start from
     * before its fields are set.
     */
    public BookDirTable() {
    }

    public BookDirTable(Long id) {
        this.id = id;
    }

    /**
     * Arguments follow the field declaration order, from id to sort_type; sort and gsort are both
     * Integer, so swapping them still compiles and stores them silently reversed.
     */
    public BookDirTable(Long id, Long gid, Long nid, Integer sort, Integer gsort, String ctype, String chapter_name, String curl, Integer state, Long time, Integer sort_type) {
        this.id = id;
        this.gid = gid;
        this.nid = nid;
        this.sort = sort;
        this.gsort = gsort;
        this.ctype = ctype;
        this.chapter_name = chapter_name;
        this.curl = curl;
        this.state = state;
        this.time = time;
        this.sort_type = sort_type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getGid() {
        return gid;
    }

    public void setGid(Long gid) {
        this.gid = gid;
    }

    public Long getNid() {
        return nid;
    }

    public void setNid(Long nid) {
        this.nid = nid;
    }

    /**
     * Returns the boxed value; unboxing it into an int throws NullPointerException while it is
     * still null.
     */
    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public Integer getGsort() {
        return gsort;
    }

    public void setGsort(Integer gsort) {
        this.gsort = gsort;
    }

    public String getCtype() {
        return ctype;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public String getCurl() {
        return curl;
    }

    public void setCurl(String curl) {
        this.curl = curl;
    }

    /**
     * Like the other Integer and Long getters, this returns null until a value is set, so callers
     * must check before unboxing.
     */
    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public Integer getSort_type() {
        return sort_type;
    }

    public void setSort_type(Integer sort_type) {
        this.sort_type = sort_type;
    }
}
