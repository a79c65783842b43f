/*
 * Holds one BOOK_CONTENT_TABLE row as a plain mutable object: a nullable Long key plus
 * wrapper-typed columns, each with a getter and setter. Because every field is a wrapper type, any
 * column can be absent, with null standing for no value.
 */
package com.valtetia.reader.database;

/**
 * Entity mapped to table BOOK_CONTENT_TABLE.
 */
public class BookContentTable {

    /**
     * Primary key; it stays null for objects built by the no-argument constructor until something
     * assigns it.
     */
    private Long id;
    private Long gid;
    private Long nid;
    private Integer sort;
    private Integer gsort;
    private String ctype;
    private String chapter_name;
    private String curl;
    private Integer state;
    /**
     * Holds the whole text body as one String; nothing in this class limits its length or checks
     * it for null.
     */
    private String content;
    private Long time;

    /**
     * Leaves every field null; callers then fill columns through the setters.
     */
    public BookContentTable() {
    }

    /**
     * Sets only the key; all other columns stay null.
     */
    public BookContentTable(Long id) {
        this.id = id;
    }

    /**
     * Assigns all eleven fields in column order. Several neighbouring parameters share a type, so
     * swapping sort and gsort, or gid and nid, still compiles and silently stores the values in
     * the wrong columns.
     */
    public BookContentTable(Long id, Long gid, Long nid, Integer sort, Integer gsort, String ctype, String chapter_name, String curl, Integer state, String content, Long time) {
        this.id = id;
        this.gid = gid;
        this.nid = nid;
        this.sort = sort;
        this.gsort = gsort;
        this.ctype = ctype;
        this.chapter_name = chapter_name;
        this.curl = curl;
        this.state = state;
        this.content = content;
        this.time = time;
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

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

}
