/*
 * Stamps every outgoing OkHttp request with a key from ApiHosts and the installed version name,
 * then passes the rebuilt request down the chain.
 */
package com.teldatra.api.locator

import android.content.Context
import com.teldatra.api.ApiHosts
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the app's key and its version name to every request.
 */
class HeaderInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        // header() replaces any header of the same name, and a null key or version name goes out
        // as an empty value.
        val request = chain.request().newBuilder()
            .header("apikey", ApiHosts.getApiKey() ?: "")
            .header("version", version)
            .build()
        return chain.proceed(request)
    }
}
