/*
 * Reports whether any network other than a VPN is currently connected, by scanning every
 * NetworkInfo that the ConnectivityManager returns.
 */
package com.teldatra.alias1.util

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

object NetWorkUtils {
    /**
     * 判断网络是否连接
     */
    @SuppressLint("MissingPermission")
    fun isNetWorkUseful(context: Context): Boolean {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = connectivity.allNetworkInfo
        if (info != null && info.isNotEmpty()) {
            for (i in info.indices) {
                // A connected VPN alone does not count, and the first other connected network
                // returns true.
                if (info[i].typeName != "VPN" && info[i].state == NetworkInfo.State.CONNECTED)
                    return true
            }
        }
        return false
    }
}
