package com.teldatra.api.service;

import io.reactivex.Observable;

import com.teldatra.api.bean.GetTokenEntity;
import com.teldatra.api.bean.LoginEntity;
import com.teldatra.api.bean.ResponseBean;
import com.teldatra.api.bean.WXInfoEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * LoginService
 */

public interface LoginService {

    //微信登录
    @POST("account/wx_login")
    @FormUrlEncoded
    Observable<ResponseBean<LoginEntity>> weChatLogin(@Field("nickname")String nickname,
                                              @Field("sex")String sex,
                                              @Field("code")String unionId,
                                              @Field("country")String country,
                                              @Field("province")String province,
                                              @Field("city")String city,
                                              @Field("picture")String picture,
                                              @Field("partner_tag")String partner);

    // qq登录
    @POST("account/qq_login")
    @FormUrlEncoded
    Observable<ResponseBean<LoginEntity>> qqLogin(@Field("nickname")String nickname,
                                          @Field("sex")String sex,
                                          @Field("code")String unionId,
                                          @Field("country")String country,
                                          @Field("province")String province,
                                          @Field("city")String city,
                                          @Field("picture")String picture,
                                          @Field("partner_tag")String partner);

    // 获取微信用户资料
    @GET("https://api.weixin.qq.com/sns/userinfo")
    Observable<WXInfoEntity> getWXInfo(@retrofit2.http.Query("access_token") String accessToken,
                               @retrofit2.http.Query("openid") String openid);

    // 获取微信token
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    Observable<GetTokenEntity> getToken(@retrofit2.http.Query("appid") String appid,
                                @retrofit2.http.Query("secret") String secret,
                                @retrofit2.http.Query("code") String code,
                                @retrofit2.http.Query("grant_type") String grant_type);

    //获取用户信息
    @POST("account/get")
    Observable<ResponseBean<LoginEntity>> getUserMessage();

    // 退出登录
    @POST("account/logout")
    Observable<ResponseBean> logOut();

    // 登录测试
    @POST("account/loginTest")
    Observable<ResponseBean<LoginEntity>> login();
}
