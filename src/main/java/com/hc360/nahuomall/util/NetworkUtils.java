/*
 * Reports whether the system has an active network marked as available, using ConnectivityManager.
 */
package com.hc360.nahuomall.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils
{
    /**
     * 网络伪检测，只是会检测是否连接网络，并不会检测网络的真正的可访问性
     */
    public static boolean isNetworkAvailable(Context context)
    {
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean networkAvailable = false;
        // A missing ConnectivityManager or no active network both leave the result false.
        if (connectivityManager != null)
        {
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info != null && info.isAvailable())
            {
                networkAvailable = true;
            }
        }
        return networkAvailable;
    }
}
