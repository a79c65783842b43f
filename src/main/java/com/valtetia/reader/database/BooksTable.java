/*
 * Holds one BOOKS_TABLE row as a mutable, Serializable object covering identity columns,
 * descriptive text, counters, reading position, download progress and two Boolean flags. Every
 * field is a wrapper type, so each can be null to stand for an SQL NULL. BooksTableDao reads and
 * writes the fields in the same order as the full constructor's parameters. Each field type (Long,
 * String, Integer, Boolean) is itself Serializable, so the whole record serializes with default
 * Java serialization.
 */
package com.valtetia.reader.database;

/**
 * Entity mapped to table BOOKS_TABLE.
 */
public class BooksTable implements java.io.Serializable {

    /**
     * Primary key; it is null until an insert through BooksTableDao writes the generated row id
     * back into it.
     */
    private Long id;
    private Long gid;
    private Long nid;
    private String name;
    private String author;
    private String category;
    private String img_url;
    private String site;
    private Integer status;
    /**
     * Stored as its own column; nothing in this class keeps it consistent with first_sort or
     * last_sort.
     */
    private Integer chapter_count;
    private Integer first_sort;
    private Integer last_sort;
    private String last_chapter_name;
    private Long last_update;
    /**
     * The DAO stores this as INTEGER 1 or 0. A null value stays NULL in the table, which is a
     * third state distinct from false.
     */
    private Boolean hasUpdate;
    private Long read_time;
    private Integer read_sort;
    private Integer read_page;
    private String read_chapter_name;
    private Integer download_status;
    private Integer download_sort;
    private Integer download_type;
    /**
     * Same three-state storage as hasUpdate: true is 1, false is 0 and null is NULL.
     */
    private Boolean isLocalBook;

    /**
     * Leaves all twenty-three fields null, including both Boolean flags.
     */
    public BooksTable() {
    }

    public BooksTable(Long id) {
        this.id = id;
    }

    /**
     * Takes all twenty-three fields in BOOKS_TABLE column order, which is the order
     * BooksTableDao.readEntity passes them. Adjacent parameters of the same type, such as
     * read_sort and read_page, or name and author, can be swapped without a compile error.
     */
    public BooksTable(Long id, Long gid, Long nid, String name, String author, String category, String img_url, String site, Integer status, Integer chapter_count, Integer first_sort, Integer last_sort, String last_chapter_name, Long last_update, Boolean hasUpdate, Long read_time, Integer read_sort, Integer read_page, String read_chapter_name, Integer download_status, Integer download_sort, Integer download_type, Boolean isLocalBook) {
        this.id = id;
        this.gid = gid;
        this.nid = nid;
        this.name = name;
        this.author = author;
        this.category = category;
        this.img_url = img_url;
        this.site = site;
        this.status = status;
        this.chapter_count = chapter_count;
        this.first_sort = first_sort;
        this.last_sort = last_sort;
        this.last_chapter_name = last_chapter_name;
        this.last_update = last_update;
        this.hasUpdate = hasUpdate;
        this.read_time = read_time;
        this.read_sort = read_sort;
        this.read_page = read_page;
        this.read_chapter_name = read_chapter_name;
        this.download_status = download_status;
        this.download_sort = download_sort;
        this.download_type = download_type;
        this.isLocalBook = isLocalBook;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getChapter_count() {
        return chapter_count;
    }

    public void setChapter_count(Integer chapter_count) {
        this.chapter_count = chapter_count;
    }

    public Integer getFirst_sort() {
        return first_sort;
    }

    public void setFirst_sort(Integer first_sort) {
        this.first_sort = first_sort;
    }

    public Integer getLast_sort() {
        return last_sort;
    }

    public void setLast_sort(Integer last_sort) {
        this.last_sort = last_sort;
    }

    public String getLast_chapter_name() {
        return last_chapter_name;
    }

    public void setLast_chapter_name(String last_chapter_name) {
        this.last_chapter_name = last_chapter_name;
    }

    public Long getLast_update() {
        return last_update;
    }

    public void setLast_update(Long last_update) {
        this.last_update = last_update;
    }

    /**
     * Returns the wrapper object. Unboxing it directly in a condition throws NullPointerException
     * when the stored column was NULL.
     */
    public Boolean getHasUpdate() {
        return hasUpdate;
    }

    public void setHasUpdate(Boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
    }

    public Long getRead_time() {
        return read_time;
    }

    public void setRead_time(Long read_time) {
        this.read_time = read_time;
    }

    public Integer getRead_sort() {
        return read_sort;
    }

    public void setRead_sort(Integer read_sort) {
        this.read_sort = read_sort;
    }

    public Integer getRead_page() {
        return read_page;
    }

    public void setRead_page(Integer read_page) {
        this.read_page = read_page;
    }

    public String getRead_chapter_name() {
        return read_chapter_name;
    }

    public void setRead_chapter_name(String read_chapter_name) {
        this.read_chapter_name = read_chapter_name;
    }

    public Integer getDownload_status() {
        return download_status;
    }

    public void setDownload_status(Integer download_status) {
        this.download_status = download_status;
    }

    public Integer getDownload_sort() {
        return download_sort;
    }

    public void setDownload_sort(Integer download_sort) {
        this.download_sort = download_sort;
    }

    public Integer getDownload_type() {
        return download_type;
    }

    public void setDownload_type(Integer download_type) {
        this.download_type = download_type;
    }

    /**
     * As with getHasUpdate, using this directly as a boolean throws NullPointerException when the
     * value is null.
     */
    public Boolean getIsLocalBook() {
        return isLocalBook;
    }

    public void setIsLocalBook(Boolean isLocalBook) {
        this.isLocalBook = isLocalBook;
    }

}
