package com.teldatra.api.service;

import io.reactivex.Observable;

import com.teldatra.api.bean.DetailsEntity;
import com.teldatra.api.bean.ListModel;
import com.teldatra.api.bean.ResponseBean;
import com.teldatra.api.bean.StartEntity;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import okhttp3.RequestBody;

/**
 * DollService
 */

public interface DollService {
    //移动抓娃娃机
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("grab/move")
    Observable<ResponseBean> control(@retrofit2.http.Query("machine_id") int id,
                             @Body RequestBody requestBody,
                             @retrofit2.http.Query("waitFor") Long waitFor);

    //开始抓娃娃

    //参数 machine_id：机器 id，	goods_id：商品 id
    @POST("grab/start")
    @FormUrlEncoded
    Observable<StartEntity> start(@Field("machine_id") int machine_id,
                                       @Field("goods_id") int goods_id,
                                       @Field("waitFor") Long waitFor);

    //结束抓娃娃
    @POST("grab/endPlay")
    @FormUrlEncoded
    Observable<ResponseBean<Void>> endPlay(@Field("machine_id") int machine_id);

    //观看详情
    @POST("user/get_onlookers")
    Observable<ListModel<DetailsEntity>> getDetailsList();
}
