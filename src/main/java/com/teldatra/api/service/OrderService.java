/*
 * Declares two endpoints that each send a caller-built RequestBody with a JSON content-type
 * header. commitOrder also sends postage and addressId as query parameters and returns a raw
 * ResponseBean.
 */
package com.teldatra.api.service;

import io.reactivex.Observable;

import com.teldatra.api.bean.OrderPostageEntity;
import com.teldatra.api.bean.ResponseBean;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import okhttp3.RequestBody;

/**
 * OrderService
 */

public interface OrderService {
    /**
     * Returns the transport result as an OrderPostageEntity payload.
     */
    @POST("user/getOrderTransport")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<ResponseBean<OrderPostageEntity>> getOrderTransport(@Body RequestBody requestBody);

    //确认订单
    @POST("user/generateOrder")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<ResponseBean> commitOrder(@retrofit2.http.Query("postage") String postage,
                                 @retrofit2.http.Query("addressId") int id,
                                 @Body RequestBody requestBody);
}
