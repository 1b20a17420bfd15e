/*
 * Tells whether the device has a connected network right now. From Android 5.0 on, it can also
 * register a callback that logs networks as they come and go for the rest of the process. The
 * check is an instance method on a lazily created singleton, while the watcher is static and needs
 * no instance.
 */
package com.lp.libcomm.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

import com.lp.libcomm.utils.MLog;

/**
 * Network state helper.
 */
public class NetConnectUtil {

    private static NetConnectUtil mInstance;

    public static NetConnectUtil getInstance() {
        if (mInstance == null) {
            synchronized (NetConnectUtil.class) {
                if (mInstance == null) {
                    mInstance = new NetConnectUtil();
                }
            }
        }
        return mInstance;
    }

    private NetConnectUtil() {
    }

    /**
     * True when there is an active network that is connected.
     */
    public boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the result is null, for example with no signal, and the method
        // returns false.
        return info != null && info.isConnected();
    }

    /**
     * Starts watching the network for the life of the process; changes are logged. Needs
     * Android 5.0; older systems are not watched.
     */
    public static void requestNetwork(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // The application context is used because the callback stays registered for the process's
        // life, and an activity context would be held past its screen.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return;
        }
        // An empty request matches every network, so each one that becomes available or is lost
        // gets logged. Nothing here unregisters the callback, and each call adds another one.
        manager.registerNetworkCallback(new NetworkRequest.Builder().build(), new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                MLog.d("网络已连接 " + network);
            }

            @Override
            public void onLost(Network network) {
                MLog.d("网络已断开 " + network);
            }
        });
    }
}
