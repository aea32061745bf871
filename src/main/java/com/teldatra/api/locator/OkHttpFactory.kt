/*
 * Builds one shared OkHttpClient that has a 5 MB disk cache, persistent cookies, a header
 * interceptor, connection retry and timeouts. `init` must run before `getOkHttpClient` or the
 * clone method; before that, the lateinit client throws UninitializedPropertyAccessException.
 */
package com.teldatra.api.locator

import android.content.Context
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import okhttp3.Cache
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object OkHttpFactory {
        /**
         * Used in seconds for the connect, read and write timeouts.
         */
        private val defaultTimeOut = 10L
    private lateinit var okHttpClient: OkHttpClient
        /**
         * Exists before `init`, so `getCookie` returns the same in-memory cache that the cookie
         * jar uses.
         */
        private val cookie: SetCookieCache = SetCookieCache()

    fun okHttpClientManager() {

    }

    fun init(context: Context) {
        // 设置缓存路径
        val cacheDir = context.cacheDir
        // 5 * 1024 * 1024 = 5,242,880 bytes of response cache.
        val cache = Cache(cacheDir, 5 * 1024 * 1024)

        // Cookies are held in memory and also saved through SharedPreferences, so they last across
        // app restarts.
        val cookieJar = PersistentCookieJar(cookie, SharedPrefsCookiePersistor(context))
        okHttpClient = OkHttpClient.Builder()
            .cache(cache)
            //  cookie管理
            .cookieJar(cookieJar)
            // 请求拦截器
            .addInterceptor(HeaderInterceptor(context))

            .retryOnConnectionFailure(true)

            //超时
            .connectTimeout(defaultTimeOut, TimeUnit.SECONDS)
            .readTimeout(defaultTimeOut, TimeUnit.SECONDS)
            .writeTimeout(defaultTimeOut, TimeUnit.SECONDS)

            .build()
    }

    fun getOkHttpClient(): OkHttpClient {
        return okHttpClient
    }

    fun getCookie(): SetCookieCache {
        return cookie
    }

    fun getLongTimeOutOkHttpClientClone(): OkHttpClient {
        // The new client shares the original's connection pool and dispatcher and keeps all of its
        // settings.
        return getOkHttpClient().newBuilder()
            .build()
    }
}
