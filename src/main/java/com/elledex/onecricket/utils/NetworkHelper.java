package com.elledex.onecricket.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Volley queue and connectivity check shared by the screens.
 */
public class NetworkHelper {

    public static RequestQueue newRequestQueue(Context context) {
        return Volley.newRequestQueue(context);
    }

    /**
     * True when there is an active network and it is connected.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
