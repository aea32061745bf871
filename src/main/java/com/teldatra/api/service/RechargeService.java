package com.teldatra.api.service;

import io.reactivex.Observable;

import com.teldatra.api.bean.RechargeEntity;
import com.teldatra.api.bean.ResponseBean;
import com.teldatra.api.bean.WXPayEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.List;

/**
 * RechargeService
 */

public interface RechargeService {
    //获取充值列表
    @POST("recharge/list")
    Observable<ResponseBean<List<RechargeEntity>>> getRechargeList(@retrofit2.http.Query("newUser") long newUser);

    //支付宝支付
    @FormUrlEncoded
    @POST("user/ali_pay")
    Observable<ResponseBean<String>> aliPay(@Field("price") Long rechargeId,
                                   @Field("billType") String type);
    // 微信支付
    @FormUrlEncoded
    @POST("pay/wx_pay2")
    Observable<ResponseBean<WXPayEntity>> wxPay(@Field("price") Long rechargeId,
                                        @Field("billType") String type);

    //新手礼包信息
    @POST("user/newUserGift")
    Observable<ResponseBean<Boolean>> newUserGift();
}
