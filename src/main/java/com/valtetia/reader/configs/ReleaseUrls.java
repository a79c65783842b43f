/*
 * Builds each request address as a plain string, either from BASE_URL through getBaseUrl or from
 * fixed hosts at m.baidu.com and tieba.baidu.com. Numeric ids are appended in decimal, search
 * names pass through Uri.encode, and getChapterUrl inserts cid and src as they are given. The
 * class is a singleton, and Dagger injection fills its SecurityHelper field.
 */
package com.valtetia.reader.configs;

import android.net.Uri;

import com.valtetia.reader.base.SecurityHelper;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ReleaseUrls implements BaseUrls {
    public static final String BASE_URL = "http://books.example";
    @Inject
    SecurityHelper securityHelper;

    @Override
    public String getBaseUrl() {
        return BASE_URL;
    }

    @Override
    public String getDetailUrl(long gid) {
        // Ignores getBaseUrl and uses a fixed host, so changing the base address does not move
        // this request.
        return "http://m.baidu.com/tc?ajax=1&appui=alaxs&dir=1&gid=" + gid;
    }

    @Override
    public String getSearchUrl(String name) {
        // name is encoded, so characters such as spaces or & stay part of the word.
        return "http://m.baidu.com/pu=sz@1320_1001,usm@0/s?&ref=novel_iphone&st=12n046&tn=xsd&word=" + Uri.encode(name);
    }

    @Override
    public String getCategoryUrl() {
        // Goes through getBaseUrl instead of BASE_URL, so overriding getBaseUrl moves this path
        // and every other relative path at once.
        return getBaseUrl() + "/cat.php?version=2&sid=guanwang";
    }

    @Override
    public String getSourceUrl(long gid) {
        // For example, gid 42 gives BASE_URL + "/source.php?gid=42&sid=guanwang".
        return getBaseUrl() + "/source.php?gid=" + gid + "&sid=guanwang";
    }

    @Override
    public String getTiebaSearchUrl(String name) {
        // name is encoded and appended at the end of the query.
        return "http://tieba.baidu.com/mo/q/m?tn4=bdKSW&sub4=%E8%BF%9B%E5%90%A7&word=" + Uri.encode(name);
    }

    @Override
    public String getWebsiteUrl() {
        return getBaseUrl() + "/creader/website108.html";
    }

    @Override
    public String getContentTabUrl() {
        return getBaseUrl() + "/creader/contenttab1_108.html";
    }

    @Override
    public String getTagsUrl() {
        return getBaseUrl() + "/creader/tags.html";
    }

    @Override
    public String getDownloadUrl(long gid, long nid) {
        // For example, gid 7 and nid 9 give BASE_URL + "/download.php?gid=7&nid=9".
        return getBaseUrl() + "/download.php?gid=" + gid + "&nid=" + nid;
    }

    @Override
    public String getCollectUrl() {
        // The string ends in "?", so any query parameters are appended directly after it.
        return getBaseUrl() + "/collect.php?";
    }

    @Override
    public String getChapterUrl(long gid, String cid, String src) {
        // cid and src go in without Uri.encode, unlike the search names, so they must already be
        // valid query text or the query splits at characters such as & or spaces.
        return "http://m.baidu.com/tc?ajax=1&appui=alaxs&cid=" + cid + "&gid=" + gid + "&src=" + src;
    }
}
