/*
 * Declares the Retrofit POST endpoints for goods lists, a goods room, danmaku, socket room join
 * and exit, the city selector, banners and categories. Form-encoded methods send @Field values in
 * the body, while joinRoom, exitRoom and getBannerList send query parameters and no body. Every
 * method returns an Observable of ResponseBean, the input type RxUtils.wrapRestCall takes;
 * joinRoom and exitRoom use ResponseBean raw, with no payload type.
 */
package com.teldatra.api.service;

import io.reactivex.Observable;

import com.teldatra.api.region.model.Province;
import com.teldatra.api.bean.BannerEntity;
import com.teldatra.api.bean.GoodsType;
import com.teldatra.api.bean.ListModel;
import com.teldatra.api.bean.ResponseBean;
import com.teldatra.api.bean.SkuEntity;
import com.teldatra.api.bean.SkuRoomEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.List;

/**
 * ClipDollService
 */

public interface ClipDollService {
    // 获取商品列表
    @POST("goods/goods_list")
    @FormUrlEncoded
    Observable<ResponseBean<ListModel<SkuEntity>>> getSkuList(@Field("id") int id,
                                                      @Field("isPage") String isPage);

    // 进入房间
    @POST("goods/get_goods")
    @FormUrlEncoded
    Observable<ResponseBean<SkuRoomEntity>> enterSkuRoom(@Field("id") Integer id);

    // 发送弹幕
    @POST("grab/talk")
    @FormUrlEncoded
    Observable<ResponseBean<String>> sendDanmaku(@Field("machine_id") int machineId,
                                         @Field("content") String content);

    // join Room
    @POST("socket/joinRoom")
    Observable<ResponseBean> joinRoom(@retrofit2.http.Query("room") int roomId);

    //exit Room
    @POST("socket/exitRoom")
    Observable<ResponseBean> exitRoom(@retrofit2.http.Query("room") int roomId);

    //获取城市列表
    @POST("address/selector")
    Observable<ResponseBean<List<Province>>> getCities();

    //获取首页Banner
    @POST("carousel/list")
    Observable<ResponseBean<List<BannerEntity>>> getBannerList(@retrofit2.http.Query("partnerTag") String partnerTag);

    /**
     * Takes no arguments, and the category list comes wrapped in ListModel, as getSkuList's goods
     * do.
     */
    @POST("goods/category_list")
    Observable<ResponseBean<ListModel<GoodsType>>> getGoodsType();
}
