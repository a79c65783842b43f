/*
 * Reports whether the device has an active network that Android marks as available, using the
 * ConnectivityManager from the given context. A missing manager or no active network gives false.
 */
package com.valtetia.reader.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * network helper
 * 
 */
@Singleton
public class NetWorkHelper {

    @Inject
    public NetWorkHelper() {

    }

    /**
     * Check networkavailable
     * 
     * @param context
     * @return
     */
    public boolean isNetworkAvailable(Context context) {
        boolean available = false;
        try {
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) {
                return available;
            }
            // getActiveNetworkInfo gives null when no network is active, and isAvailable false
            // means the active one cannot be used; both cases return false.
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info == null || !info.isAvailable()) {
                return available;
            }
            available = true;
        } catch (Exception e) {
            e.printStackTrace();
            // treat the network as available when the check itself fails
            available = true;
        }
        return available;
    }
}
