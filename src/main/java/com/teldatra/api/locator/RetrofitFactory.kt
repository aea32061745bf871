/*
 * Builds a single Retrofit instance on top of OkHttpFactory's shared client and creates API
 * service proxies from it. The call order is OkHttpFactory.init, then `init`, then `create`.
 */
package com.teldatra.api.locator

import com.teldatra.api.ApiHosts
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object RetrofitFactory {

    /** The callers' other name for this object. */
    @JvmField
    val instance = this

    /**
     * Chooses the HTTPS or the HTTP base URL. It is assigned only here.
     */
    private var isHttps: Boolean = true
    private lateinit var retrofit: Retrofit

    fun init(){
        retrofit = Retrofit.Builder()
            .baseUrl(if(isHttps) ApiHosts.HTTPS_BASE_URL else ApiHosts.HTTP_BASE_URL)
            .client(OkHttpFactory.getOkHttpClient())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    fun<T> getRetrofit(service: Class<T>): T{
        return retrofit.create(service)
    }

    fun <T> create(service: Class<T>): T = getRetrofit(service)
}
