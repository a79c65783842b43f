/*
 * Base class for the request classes. It runs blocking AQuery HTTP GET and POST calls that return
 * the response body as a string, and it keeps responses in AQuery's memory cache for a time the
 * caller chooses, but never in a file cache. It also offers two connectivity checks. Subclasses
 * hold their own injected AQuery and pass it into each call, and they can parse the returned JSON
 * with the shared Gson instance. Both HTTP methods turn any status other than 200 into an
 * exception.
 */
package com.valtetia.reader.request;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.google.gson.Gson;
import com.valtetia.reader.log.DebugLog;

import java.net.HttpURLConnection;
import java.util.HashMap;

public abstract class AQueryHttpHandler {
    private static final String TAG = "AQueryHttpHandler";
    private static final int RETRY_DELAY = 1000;
    private static final int REQUEST_TIMEOUT = 10000;
    public Gson gson = new Gson();

    /**
     * These are one minute (60,000 ms) and one hour (3,600,000 ms), sized for use as cacheTime
     * values.
     */
    public static final int TIMEOUT_SHORT = 1*60*1000;
    public static final int TIMEOUT_LONG = 1*60*60*1000;

    /**
     * cacheTime becomes AQuery's expiry for the cached response. REQUEST_TIMEOUT caps each request
     * at 10,000 ms.
     */
    public String httpGet(AQuery query, String url, long cacheTime) throws Exception {
        DebugLog.d(TAG, "httpGet: " + url);
        AjaxCallback<String> cb = new AjaxCallback<String>();
        cb.url(url)
                .type(String.class)
                .memCache(true)
                .fileCache(false)
                .timeout(REQUEST_TIMEOUT)
                .expire(cacheTime);
        // The device's http proxy setting carries the request, as the platform's own clients do.
        if (System.getProperty("http.proxyHost") != null) {
            // If http.proxyPort is unset, the port falls back to 80.
            cb.proxy(System.getProperty("http.proxyHost"), Integer.getInteger("http.proxyPort", 80));
        }
        // sync performs the request on the calling thread and fills in cb's status and result
        // before it returns.
        query.sync(cb);
        AjaxStatus status = cb.getStatus();
        // Callers get either a 200 body or an exception, never the body of any other status.
        if (status.getCode() != HttpURLConnection.HTTP_OK) {
            throw new Exception("Error response code: " + status.getCode());
        }
        String result = cb.getResult();
        DebugLog.d(TAG, "httpGet result:" + result);
        return result;
    }

    /**
     * Follows the same flow as httpGet, with params handed to AQuery as the request parameters.
     */
    public String httpPost(AQuery query, String url, HashMap<String, Object> params, long cacheTime) throws Exception{
        DebugLog.d(TAG, "httpPost:"+url);
        AjaxCallback<String> cb = new AjaxCallback<String>();
        cb.url(url)
                .type(String.class)
                .memCache(true)
                .fileCache(false)
                .params(params)
                .timeout(REQUEST_TIMEOUT)
                .expire(cacheTime);
        // The device's http proxy setting carries the request, as the platform's own clients do.
        if (System.getProperty("http.proxyHost") != null) {
            cb.proxy(System.getProperty("http.proxyHost"), Integer.getInteger("http.proxyPort", 80));
        }
        query.sync(cb);
        AjaxStatus status = cb.getStatus();
        if (status.getCode() != HttpURLConnection.HTTP_OK) {
            throw new Exception("Error response code: " + status.getCode());
        }
        String result = cb.getResult();
        DebugLog.d(TAG, "httpPost result:" + result);
        return result;
    }

    /**
     * Returns false only when there is no ConnectivityManager or no available active network. If
     * the lookup throws, the exception is printed and the method returns true.
     */
    public boolean isNetworkAvailable(Context context){
        try{
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return false;
            } else {
                NetworkInfo info = cm.getActiveNetworkInfo();
                if (info == null || !info.isAvailable()) {
                    return false;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return true;
    }

    public boolean isMobileConnected(Context context){
        // Returns true only when an active network exists and its type is mobile.
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if(info!=null&&info.getType()==ConnectivityManager.TYPE_MOBILE){
            return true;
        }else{
            return false;
        }
    }
}
