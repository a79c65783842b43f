/*
 * Asks a remote page whether a given ad id is switched on. It reuses the base class's GET with a
 * twelve-hour memory cache.
 */
package com.valtetia.reader.request;

import android.text.TextUtils;

import com.androidquery.AQuery;
import com.valtetia.reader.base.DeviceHelper;
import com.valtetia.reader.configs.BaseUrls;

import javax.inject.Inject;

public class AdsHttpRequest extends AQueryHttpHandler{
    public static final String NONE = "none";
    public static final String IMGTEXT = "imgtext";
    public static final String IMG = "img";
    public static final String TEXT = "text";

    public static final String BAIDU = "baidu";
    public static final String QQ = "qq";

    public static final String SEARCH_BANNER = "searchbanner";
    public static final String WEB_BOTTOM = "webbottom";
    public static final String LOCAL_TOP = "localtop";
    public static final String READING_BOTTOM = "readingbottom";
    public static final String DOWN_APP = "downapp";
    public static final String WEB_OPEN = "webopen";

    /**
     * 12 × 60 × 60 × 1000 = 43,200,000 ms, passed as the cache expiry of each switch response.
     */
    private static final int AD_CACHE_TIME = 12*60*60*1000;

    @Inject AQuery query;
    @Inject BaseUrls baseUrls;
    @Inject DeviceHelper deviceHelper;

    public AdsHttpRequest(){

    }

    // The ad switch is on when the remote page's content is exactly "1".
    public boolean isAdEnabled(String adid) {
        // The ad id becomes the page name: for searchbanner, the page fetched is searchbanner.html
        // under the fixed prefix.
        String url = "http://ads.example/creader/" +adid + ".html";
        try{
            String result = httpGet(query, url, AD_CACHE_TIME);
            if (!TextUtils.isEmpty(result) && result.equals("1"))
                return true;
        }catch(Exception e){
            e.printStackTrace();
        }
        return false;
    }
}
