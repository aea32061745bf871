/*
 * Declares the Retrofit endpoints for a user's dolls, game records, bills, deliveries, level and
 * gifts, ranking, invite code, avatar and profile, VIP card and coin claim. Most return an
 * Observable of ResponseBean, which fits RxUtils.wrapRestCall; getRank and uploadAvatar return
 * their entity unwrapped, so they cannot be passed to it. uploadAvatar has no fixed path: its @Url
 * argument supplies the target for each call, and the request is multipart, with a map of text
 * parts plus one file part. Form-encoded methods send @Field values, while receiveNewUserGift
 * sends goodsId as a query parameter.
 */
package com.teldatra.api.service;

import io.reactivex.Observable;

import com.teldatra.api.bean.BillEntity;
import com.teldatra.api.bean.DeliveryRecordEntity;
import com.teldatra.api.bean.GameRecordEntity;
import com.teldatra.api.bean.ListModel;
import com.teldatra.api.bean.LoginEntity;
import com.teldatra.api.bean.MyDollEntity;
import com.teldatra.api.bean.RankEntity;
import com.teldatra.api.bean.ResponseBean;
import com.teldatra.api.bean.SkuEntity;
import com.teldatra.api.bean.Status;
import com.teldatra.api.bean.UploadEntity;
import com.teldatra.api.bean.UserLevelEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * UserService
 */

public interface UserService {
    //我的娃娃机
    @POST("user/checkDolls")
    Observable<ResponseBean<List<MyDollEntity>>> getMyDoll();

    /**
     * The leading slash makes this resolve from the host root and drop any path on the base URL,
     * as receiveNewUserGift does. Unslashed paths such as "user/checkDolls" keep that base path.
     */
    @POST("/user/userWealList")
    Observable<ResponseBean<List<SkuEntity>>> getNewUserGift();
    //我的娃娃机-搜索
    @POST("goods/search_goods")
    @FormUrlEncoded
    Observable<ResponseBean<ListModel<SkuEntity>>> getSearchList(@Field("doll_name")String dollName);
    //游戏记录
    @POST("user/checkGrabRecords")
    Observable<ResponseBean<List<GameRecordEntity>>> getGameRecord();
    //账单列表
    @POST("user/checkBills")
    Observable<ResponseBean<List<BillEntity>>> getBillList();
    //发货记录
    @POST("user/checkOrders")
    Observable<ResponseBean<List<DeliveryRecordEntity>>> getDeliveryRecord();
    //等级礼包
    @POST("user/userLevel")
    Observable<ResponseBean<UserLevelEntity>> getUserLevel();
    //礼包领取
    @POST("user/userLevelPresent")
    Observable<ResponseBean<String>> getUserLevelPresent();
    //排行榜
    @POST("user/billboard")
    @FormUrlEncoded
    Observable<RankEntity> getRank(@Field("billboard")String billboard);
    //活动领取
    @POST("/user/receiveUserWeal")
    Observable<ResponseBean<String>> receiveNewUserGift(@retrofit2.http.Query("goodsId") int id);
    //邀请码
    @POST("user/active_invitation_code")
    @FormUrlEncoded
    Observable<ResponseBean> inputInviteCode(@Field("code") String code, @Field("device_info") String deviceInfo);
    //更新用户头像
    @Multipart
    @POST
    Observable<UploadEntity> uploadAvatar(@Url String url, @PartMap() Map<String,RequestBody> params, @Part MultipartBody.Part file);
    //更新用户信息
    @FormUrlEncoded
    @POST("user/updateInfo")
    Observable<ResponseBean<LoginEntity>> updateUserMessage(@Field("picture_id")Integer picId,
                                                    @Field("nickname")String nickName);

    /**
     * Takes no arguments and yields a String payload. When passed through RxUtils.wrapRestCall, a
     * null data field arrives as a one-space string rather than null.
     */
    @POST("user/getVipCard")
    Observable<ResponseBean<String>> getVipCard();

    //领取金币
    @POST("user/receive")
    Observable<ResponseBean<Status>> getVipReceiveCoin();
}
