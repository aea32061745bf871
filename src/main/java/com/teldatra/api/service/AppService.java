package com.teldatra.api.service;

import io.reactivex.Observable;

import com.teldatra.api.bean.OssMessageEntity;
import com.teldatra.api.bean.ResponseBean;
import com.teldatra.api.bean.Status;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * AppService
 */

public interface AppService {
    //上传oss文件
    @Multipart
    @POST("upload")
    Observable<ResponseBean<OssMessageEntity>> getOssMessage(@PartMap Map<String,RequestBody> params);

    //更新
    @POST("account/version")
    Observable<ResponseBean<Status>> getUpdateInfo(@retrofit2.http.Query("id") int id);

    //意见反馈
    @FormUrlEncoded
    @POST("user/feedback")
    Observable<ResponseBean<String>> adviceBack(@Field("message")String message,@Field("phone")String phone);
}
