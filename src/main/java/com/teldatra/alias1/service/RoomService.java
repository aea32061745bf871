/*
 * Turns start intents into one of three REST calls about a doll room. The action string stored
 * under AppConfig's room action key chooses the call ("catch", "join_room" or "exit_room"), and
 * the int extra "id" supplies the doll id. IntentService runs onHandleIntent on its worker thread,
 * but each call is only subscribed there: Retrofit executes it on the io scheduler and delivers
 * the result on the main thread, so the handler returns before the request finishes. Successful
 * responses are ignored, and errors go to an ErrorConsumer tagged "RoomService".
 */
package com.teldatra.alias1.service;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.teldatra.api.locator.RetrofitFactory;
import com.teldatra.alias1.ErrorConsumer;
import com.teldatra.alias1.enums.AppConfig;
import com.teldatra.api.bean.RequestEntity;
import com.teldatra.api.bean.ResponseBean;
import com.teldatra.api.service.ClipDollService;
import com.teldatra.api.service.DollService;

import okhttp3.RequestBody;
import okhttp3.MediaType;

/**
 * An IntentService subclass for handling asynchronous task requests in
 * a service on a separate handler thread.to deal with users operations on catch a doll room
 */
public class RoomService extends IntentService {
    /**
     * The name passed to IntentService is used for its worker thread.
     */
    public RoomService() {
        super("RoomService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        Bundle bundle = intent.getExtras();
        // A missing action falls back to "", which maps to -1 below and triggers no request.
        String methodName = bundle.getString(AppConfig.INSTANCE.getRoomActionKey(), "");
        // A missing id defaults to 0, and that 0 is still sent to the server.
        int dollId = bundle.getInt("id", 0);
        int number = 0;
        // The action string is mapped to a number first and then dispatched; for example,
        // "join_room" gives 1, and 1 calls joinRoom(dollId).
        switch (methodName) {
            case "catch":
                number = 0;
                break;
            case "join_room":
                number = 1;
                break;
            case "exit_room":
                number = 2;
                break;
            default:
                number = -1;
                break;
        }
        // -1 matches no case, so unknown actions end here silently.
        switch (number) {
            case 0:
                move(dollId);
                break;
            case 1:
                joinRoom(dollId);
                break;
            case 2:
                exitRoom(dollId);
                break;
        }
    }

    /**
     * The "catch" action arrives here. It serializes a RequestEntity with type "Move" and claw 1
     * to JSON and posts it to DollService.control for the given doll, passing null as the third
     * argument.
     */
    private void move(int id) {
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.setType("Move");
        requestEntity.setClaw(1);
        // The body is sent with an explicit JSON UTF-8 content type so the server reads it as
        // JSON, not form data.
        RequestBody body = RequestBody.create(MediaType
                .parse("application/json;charset=UTF-8"), new Gson().toJson(requestEntity));
        RetrofitFactory.INSTANCE.getRetrofit(DollService.class)
                .control(id, body, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean>() {
                    @Override
                    public void accept(ResponseBean responseBean) throws Exception {

                    }
                }, new ErrorConsumer("RoomService"));
    }

    /**
     * Asks ClipDollService to join room id; the result is ignored in the same way as in move.
     */
    private void joinRoom(int id) {
        RetrofitFactory
                .INSTANCE.getRetrofit(ClipDollService.class)
                .joinRoom(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean>() {
                    @Override
                    public void accept(ResponseBean responseBean) throws Exception {

                    }
                }, new ErrorConsumer("RoomService"));
    }

    /**
     * Asks ClipDollService to leave room id; errors are only passed to ErrorConsumer.
     */
    private void exitRoom(int id) {
        RetrofitFactory
                .INSTANCE.getRetrofit(ClipDollService.class)
                .exitRoom(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean>() {
                    @Override
                    public void accept(ResponseBean responseBean) throws Exception {

                    }
                }, new ErrorConsumer("RoomService"));
    }
}
