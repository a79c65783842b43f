/*
 * Holds one WEB_SITE_FAV row as a plain mutable object: a nullable key, title and url text, three
 * more text fields and a creation time, each with a getter and setter.
 */
package com.valtetia.reader.database;

/**
 * Entity mapped to table WEB_SITE_FAV.
 */
public class WebSiteFav {

    /**
     * Primary key; it stays null under the no-argument constructor until something assigns it.
     */
    private Long id;
    private String title;
    private String url;
    private String ex1;
    private String ex2;
    private String ex3;
    /**
     * Kept as a Long so an unset time stays null instead of defaulting to 0.
     */
    private Long create_time;

    public WebSiteFav() {
    }

    public WebSiteFav(Long id) {
        this.id = id;
    }

    /**
     * Parameters follow the field order. The adjacent String fields, ex1 to ex3, can be swapped
     * without a compile error.
     */
    public WebSiteFav(Long id, String title, String url, String ex1, String ex2, String ex3, Long create_time) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.ex1 = ex1;
        this.ex2 = ex2;
        this.ex3 = ex3;
        this.create_time = create_time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getEx1() {
        return ex1;
    }

    public void setEx1(String ex1) {
        this.ex1 = ex1;
    }

    public String getEx2() {
        return ex2;
    }

    public void setEx2(String ex2) {
        this.ex2 = ex2;
    }

    public String getEx3() {
        return ex3;
    }

    public void setEx3(String ex3) {
        this.ex3 = ex3;
    }

    public Long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Long create_time) {
        this.create_time = create_time;
    }

}
