package com.teldatra.alias1.service;

import a.a.f.g;
import a.a.m.b_2;
import a.a.a.b.a_2;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.ae;

import com.google.a.f_2;
import com.teldatra.api.locator.RetrofitFactory;
import com.teldatra.alias1.enums.AppConfig;
import com.teldatra.api.bean.RequestEntity;
import com.teldatra.api.bean.ResponseBean;
import com.teldatra.api.service.ClipDollService;
import com.teldatra.api.service.DollService;

import okhttp3.ad;
import okhttp3.x;

/**
 * An IntentService subclass for handling asynchronous task requests in
 * a service on a separate handler thread.to deal with users operations on catch a doll room
 */
public class RoomService extends IntentService {
    /**
     * IntentService uses this name for its worker thread, where queued intents are handled one at
     * a time.
     */
    public RoomService() {
        super("RoomService");
    }

    @Override
    protected void onHandleIntent(@ae Intent intent) {
        Bundle bundle = intent.getExtras();
        // A missing action key yields "", which maps to -1 and does nothing.
        String methodName = bundle.getString(AppConfig.INSTANCE.getRoomActionKey(), "");
        // A missing "id" defaults to 0 and is still sent to the server.
        int dollId = bundle.getInt("id", 0);
        int number = 0;
        // Action strings map to numbers, then numbers map to calls, so a new action needs a case
        // in both switches.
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
        switch (number) {
            case 0:
                move(dollId);
                break;
            case 1:
                joinRoom2(dollId);
                break;
            case 2:
                exitRoom2(dollId);
                break;
        }
    }

    private void move(int id) {
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.setType("Move");
        requestEntity.setClaw(1);
        // The body is the JSON form of a "Move" request with claw 1, sent as UTF-8 JSON.
        ad body = ad.a(x
                .a("application/json;charset=UTF-8"), new f_2().b(requestEntity));
        // The reply reaches an empty callback, so its content is not used here.
        RetrofitFactory.INSTANCE.getRetrofit(DollService.class)
                .control(id, body, null)
                .c(b_2.b())
                .a(a_2.a())
                .j(new g<ResponseBean>() {
                    @Override
                    public void a(ResponseBean responseBean) throws Exception {

                    }
                });
    }

    private void joinRoom2(int id) {
        RetrofitFactory
                .INSTANCE.getRetrofit(ClipDollService.class)
                .joinRoom(id)
                .c(b_2.b())
                .a(a_2.a())
                .j(new g<ResponseBean>() {
                    @Override
                    public void a(ResponseBean responseBean) throws Exception {

                    }
                });
    }

    private void exitRoom2(int id) {
        RetrofitFactory
                .INSTANCE.getRetrofit(ClipDollService.class)
                .exitRoom(id)
                .c(b_2.b())
                .a(a_2.a())
                .j(new g<ResponseBean>() {
                    @Override
                    public void a(ResponseBean responseBean) throws Exception {

                    }
                });
    }
}
