package com.teldatra.api.service;

import io.reactivex.Observable;

import com.teldatra.api.bean.AddressEntity;
import com.teldatra.api.bean.ResponseBean;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import java.util.List;

import okhttp3.RequestBody;

/**
 * AddressService
 */

public interface AddressService {
    //收货地址
    @POST("address/list")
    Observable<ResponseBean<List<AddressEntity>>> getAddressList();

    //删除地址
    @FormUrlEncoded
    @POST("address/remove")
    Observable<ResponseBean<String>> deleteAddress(@Field("id") int id);

    //设置默认地址
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("address/sort")
    Observable<ResponseBean> setDefaultAddress(@Body RequestBody requestBody);

    //添加地址
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("address/saveOrUpdate")
    Observable<ResponseBean<String>> addOrEditAddress(@Body RequestBody requestBody);
}
