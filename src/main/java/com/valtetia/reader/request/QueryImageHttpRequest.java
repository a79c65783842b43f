package com.valtetia.reader.request;

import android.net.Uri;
import android.text.TextUtils;

import com.androidquery.AQuery;
import com.valtetia.reader.log.DebugLog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * 查询图片
 */
public class QueryImageHttpRequest extends AQueryHttpHandler {

    public static final String TAG = "QueryImageHttpRequest";

    /**
     * The lazy [\s\S]*? matches across line breaks but stops at the first closing </div>, so the
     * captured text ends there even when divs are nested.
     */
    private static final String IMG_BOX_PATTERN = "<div class=\"img-box\">[\\s\\S]*?</div>";
    /**
     * Set by the generated inject adapter before the supertype's members are injected; every fetch
     * in this class goes through it.
     */
    @Inject
    AQuery aQuery;

    /**
     * Returns null without any request for a null or empty url, and also returns null when no site
     * key matches, when the block is not found, or when any step throws.
     */
    public String findImageUrl(String url) {
        String imageUrl = null;
        try {
            if (!TextUtils.isEmpty(url)) {
                DebugLog.d(TAG, "download image site " + url);
                // The checks run in this order and the first key found anywhere in the url wins,
                // so a url holding two keys goes to the earlier parser.
                if (url.contains("lvsetxt")) {
                    imageUrl = parseLvsetxtImage(url);
                } else if (url.contains("80txt")) {
                    imageUrl = parse80txtImage(url);
                } else if (url.contains("qisuu")) {
                    imageUrl = parseQisuuImage(url);
                } else if (url.contains("i7wu")) {
                    imageUrl = parseI7wuImage(url);
                } else if (url.contains("txt99")) {
                    imageUrl = parseTxt99Image(url);
                } else if (url.contains("ranwen520")) {
                    imageUrl = parseRanwenImage(url);
                } else if (url.contains("qb5")) {
                    imageUrl = parseQb5Image(url);
                }
            }
        } catch (Exception ex) {
            // Exceptions are only printed, including StringIndexOutOfBoundsException from a parser
            // whose URL or extension markers are missing, so imageUrl stays null.
            ex.printStackTrace();
        }
        return imageUrl;
    }

    private String parseQb5Image(String url) throws Exception {
        String imageUrl;
        String html = httpGet(aQuery, url, -1);
        // Only the first block div on the page is examined; a page without one yields null.
        Pattern p = Pattern.compile("<div class=\"block\">[\\s\\S]*?</div>");
        Matcher m = p.matcher(html);
        if (m.find()) {
            String match = m.group();
            DebugLog.d(TAG, "download image qb5 " + match);
            int index1 = match.indexOf("http://");
            int index2 = match.indexOf(".jpg");
            if (index2 == -1) {
                index2 = match.indexOf(".png");
            }
            if (index2 == -1) {
                index2 = match.indexOf(".gif");
            }
            match = match.substring(index1, index2 + 4);
            DebugLog.d(TAG, "download image qb5 " + match);
            imageUrl = match;
        } else {
            imageUrl = null;
        }
        return imageUrl;
    }

    private String parseRanwenImage(String url) throws Exception {
        String imageUrl;
        String html = httpGet(aQuery, url, -1);
        // Uses the same first-match, http-to-extension slicing as parseQb5Image, here on the
        // book_info block.
        Pattern p = Pattern.compile("<div class=\"book_info\">[\\s\\S]*?</div>");
        Matcher m = p.matcher(html);
        if (m.find()) {
            String match = m.group();
            DebugLog.d(TAG, "download image ranwen " + match);
            int index1 = match.indexOf("http://");
            int index2 = match.indexOf(".jpg");
            if (index2 == -1) {
                index2 = match.indexOf(".png");
            }
            if (index2 == -1) {
                index2 = match.indexOf(".gif");
            }
            match = match.substring(index1, index2 + 4);
            DebugLog.d(TAG, "download image ranwen " + match);
            imageUrl = match;
        } else {
            imageUrl = null;
        }
        return imageUrl;
    }

    private String parseTxt99Image(String url) throws Exception {
        String[] parts = url.split("/");
        String pageUrl = "";
        for (int i = 0; i < parts.length - 1; i++) {
            pageUrl += parts[i];
            pageUrl += "/";
        }
        String lastPart = parts[parts.length - 1];
        parts = lastPart.split("-");
        String suffix = parts[parts.length - 1];
        pageUrl += suffix;
        pageUrl = pageUrl.substring(0, pageUrl.length() - 1);
        DebugLog.d(TAG, "download image site2 " + pageUrl);

        //<div class="pic"><img src...
        String imageUrl;
        String html = httpGet(aQuery, pageUrl, -1);
        // From here on the slicing is the same as in parseQb5Image, applied to the pic block of
        // the rewritten page.
        Pattern p = Pattern.compile("<div class=\"pic\">[\\s\\S]*?</div>");
        Matcher m = p.matcher(html);
        if (m.find()) {
            String match = m.group();
            DebugLog.d(TAG, "download image txt99 " + match);
            int index1 = match.indexOf("http://");
            int index2 = match.indexOf(".jpg");
            if (index2 == -1) {
                index2 = match.indexOf(".png");
            }
            if (index2 == -1) {
                index2 = match.indexOf(".gif");
            }
            match = match.substring(index1, index2 + 4);
            DebugLog.d(TAG, "download image txt99 " + match);
            imageUrl = match;
        } else {
            imageUrl = null;
        }
        return imageUrl;
    }

    private String parseI7wuImage(String url) throws Exception {
        String imageUrl;
        String html = httpGet(aQuery, url, -1);
        // Uses the same slicing as parseQb5Image on the fm block.
        Pattern p = Pattern.compile("<div class=\"fm\">[\\s\\S]*?</div>");
        Matcher m = p.matcher(html);
        if (m.find()) {
            String match = m.group();
            DebugLog.d(TAG, "download image i7wu1 " + match);
            int index1 = match.indexOf("http://");
            int index2 = match.indexOf(".jpg");
            if (index2 == -1) {
                index2 = match.indexOf(".png");
            }
            if (index2 == -1) {
                index2 = match.indexOf(".gif");
            }
            match = match.substring(index1, index2 + 4);
            DebugLog.d(TAG, "download image i7wu2 " + match);
            imageUrl = match;
        } else {
            imageUrl = null;
        }
        return imageUrl;
    }

    private String parseQisuuImage(String url) throws Exception {
        String imageUrl;
        String html = httpGet(aQuery, url, -1);
        // Uses the same slicing as parseQb5Image on the xs-image block.
        Pattern p = Pattern.compile("<div class=\"xs-image\">[\\s\\S]*?</div>");
        Matcher m = p.matcher(html);
        if (m.find()) {
            String match = m.group();
            DebugLog.d(TAG, "download image qisuu1 " + match);
            int index1 = match.indexOf("http://");
            int index2 = match.indexOf(".jpg");
            if (index2 == -1) {
                index2 = match.indexOf(".png");
            }
            if (index2 == -1) {
                index2 = match.indexOf(".gif");
            }
            match = match.substring(index1, index2 + 4);
            DebugLog.d(TAG, "download image qisuu2 " + match);
            imageUrl = match;
        } else {
            imageUrl = null;
        }
        return imageUrl;
    }

    private String parse80txtImage(String url) throws Exception {
        String imageUrl;
        String html = httpGet(aQuery, url, -1);
        // Matches the same book_info block pattern as parseRanwenImage, with identical slicing.
        Pattern p = Pattern.compile("<div class=\"book_info\">[\\s\\S]*?</div>");
        Matcher m = p.matcher(html);
        if (m.find()) {
            String match = m.group();
            DebugLog.d(TAG, "download image 80txt1 " + match);
            int index1 = match.indexOf("http://");
            int index2 = match.indexOf(".jpg");
            if (index2 == -1) {
                index2 = match.indexOf(".png");
            }
            if (index2 == -1) {
                index2 = match.indexOf(".gif");
            }
            match = match.substring(index1, index2 + 4);
            DebugLog.d(TAG, "download image 80txt2 " + match);
            imageUrl = match;
        } else {
            imageUrl = null;
        }
        return imageUrl;
    }

    private String parseLvsetxtImage(String url) throws Exception {
        String imageUrl;
        String html = httpGet(aQuery, url, -1);
        Pattern p = Pattern.compile("<div class=\"img\">[\\s\\S]*?</div>");
        Matcher m = p.matcher(html);
        if (m.find()) {
            String match = m.group();
            DebugLog.d(TAG, "download image lvsetxt1 " + match);
            int index1 = match.indexOf("http://");
            // Falls back to a site-relative "/d/file" path when the block has no absolute URL.
            // Such a slice is then prefixed with the host below so that it can be fetched.
            if (index1 == -1) {
                index1 = match.indexOf("/d/file");
            }
            int index2 = match.indexOf(".jpg");
            if (index2 == -1) {
                index2 = match.indexOf(".png");
            }
            if (index2 == -1) {
                index2 = match.indexOf(".gif");
            }
            match = match.substring(index1, index2 + 4);
            if (match.startsWith("/d/file")) {
                match = "http://www.lvsetxt.com" + match;
            }
            DebugLog.d(TAG, "download image lvsetxt2 " + match);
            imageUrl = match;
        } else {
            imageUrl = null;
        }
        return imageUrl;
    }

    public String searchBaikeImage(String word) {
        String imageUrl;
        try {
            // Uri.encode percent-encodes the word so that spaces and non-ASCII characters stay
            // intact in the query string.
            String baikeUrl = "http://wapbaike.baidu.com/search?word=" + Uri.encode(word);
            String html = httpGet(aQuery, baikeUrl, -1);
            int index1 = html.indexOf("URL=");
            int index2 = html.length();
            // Takes the text from just after the first "URL=" up to two characters before the end
            // of the response. For example, a 30-character response with "URL=" at index 10 yields
            // characters 14 through 27.
            String urlPath = html.substring(index1 + 4, index2 - 2);
            DebugLog.d(TAG, "download image baike1 " + urlPath);
            // A failure in either fetch, including one thrown from parseBaikeImage, lands in the
            // catch below and yields null.
            imageUrl = parseBaikeImage(urlPath);
        } catch (Exception ex) {
            ex.printStackTrace();
            imageUrl = null;
        }
        return imageUrl;
    }

    /**
     * Package-private so it can be called with a path directly. Only ".jpg" images are recognised
     * here; HTML "&amp;" entities are decoded so the URL can be fetched.
     */
    String parseBaikeImage(String urlPath) throws Exception {
        String imageUrl;
        // The path is trimmed so that whitespace around the slice taken from the first response
        // does not end up in the URL.
        String url = "http://wapbaike.baidu.com" + urlPath.trim();
        String html = httpGet(aQuery, url, -1);
        Pattern p = Pattern.compile(IMG_BOX_PATTERN);
        Matcher m = p.matcher(html);
        if (m != null && m.find()) {
            String group0 = m.group();
            DebugLog.d(TAG, "download image baike2 " + group0);
            int index3 = group0.indexOf("http://");
            int index4 = group0.indexOf(".jpg");
            String match = group0.substring(index3, index4 + 4);
            DebugLog.d(TAG, "download image baike3 " + match);
            imageUrl = match.replaceAll("&amp;", "&");
        } else {
            imageUrl = null;
        }
        return imageUrl;
    }


}
