package com.teldatra.api.service;

import io.reactivex.Observable;

import com.teldatra.api.bean.MyDollEntity;
import com.teldatra.api.bean.ResponseBean;

import retrofit2.http.Body;
import retrofit2.http.POST;

import java.util.List;

import okhttp3.RequestBody;

/**
 * ConvertService
 */

public interface ConvertService {
    //兑换的娃娃列表
    @POST("/user/changeDollList")
    Observable<ResponseBean<List<MyDollEntity>>> getConvertDolls();

    // 兑换娃娃
    @POST("/user/generateChange")
    Observable<ResponseBean<String>> convertDolls(@retrofit2.http.Query("goodsId") int id,
                                   @Body RequestBody requestBody);
}
