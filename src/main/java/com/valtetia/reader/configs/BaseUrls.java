/*
 * Defines how each request address is built: the base address, detail, download, chapter, search,
 * category, source and the static pages. Methods that take ids or names put them into the string
 * they return. ReleaseUrls is the implementation shown.
 */
package com.valtetia.reader.configs;

public interface BaseUrls {
    public String getBaseUrl();

    public String getDetailUrl(long gid);

    public String getDownloadUrl(long gid, long nid);

    public String getChapterUrl(long gid, String cid, String src);

    public String getSearchUrl(String name);

    public String getTiebaSearchUrl(String name);

    public String getCategoryUrl();

    public String getSourceUrl(long gid);

    public String getWebsiteUrl();

    public String getContentTabUrl();

    public String getTagsUrl();

    public String getCollectUrl();

}
