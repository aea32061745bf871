/*
 * Keeps one WebSocket connection open to the socket URL from AppConfig, authenticated with the
 * value of the SESSION cookie taken from OkHttpFactory's cookie list, and forwards user-info
 * messages to the rest of the app over RxBus. Every start command tears down any existing client
 * and builds a new one, and onDestroy closes it. Each incoming text frame is parsed twice with
 * Gson: first into SocketTypeEntity just to read its type, then, for type 3, into
 * CatchDollUserInfoBean, which is posted on RxBus.
 */
package com.teldatra.alias1.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.teldatra.alias1.util.RxBus;
import com.teldatra.alias1.enums.AppConfig;
import com.teldatra.api.bean.CatchDollUserInfoBean;
import com.teldatra.api.bean.SocketTypeEntity;
import com.teldatra.api.locator.OkHttpFactory;

import java.net.URI;
import java.net.URISyntaxException;

import okhttp3.Cookie;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

/**
 * Holds at most one client at a time; connectSocket and onDestroy both call close() on it and null the
 * field before anything else.
 */
public class CatchedDollService extends Service {
    private final static String logTag = "CatchDollService";
    /**
     * Package-private and replaced on every connectSocket call; it stays null when no token was
     * found or the URI failed to parse.
     */
    WebSocketClient socketClient;

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(logTag, "onStartCommand: ");
        // Repeated startService calls each rebuild the connection rather than reusing an open one.
        connectSocket();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        Log.i(logTag, "onDestroy: ");
        if (socketClient != null) {
            socketClient.close();
            socketClient = null;
        }
        super.onDestroy();
    }

    public void connectSocket() {
        if (socketClient != null) {
            socketClient.close();
            socketClient = null;
        }
        // Starting from an empty token means the connection is skipped entirely when no SESSION
        // cookie exists.
        String token = "";
        // the last "SESSION" cookie wins
        for (Cookie cookie : OkHttpFactory.INSTANCE.getCookie()) {
            token = "SESSION".equals(cookie.name()) ? cookie.value() : token;
        }
        if (!TextUtils.isEmpty(token)) {
            // The token is appended as-is, so a socket URL "<socketUrl>" and token "abc" give
            // "<socketUrl>?token=abc".
            String socketPath = AppConfig.INSTANCE.getSocketUrl() + "?token=" + token;
            try {
                // These callbacks run on the thread that java_websocket uses to deliver frames,
                // not the main thread, so dealMessage and the RxBus post happen there too.
                socketClient = new WebSocketClient(new URI(socketPath)) {
                    @Override
                    public void onOpen(ServerHandshake handshakedata) {
                        Log.i(logTag, "onOpen: ");
                    }

                    @Override
                    public void onMessage(String message) {
                        dealMessage(message);
                    }

                    @Override
                    public void onClose(int code, String reason, boolean remote) {
                        Log.i(logTag, "onClose: ");
                    }

                    @Override
                    public void onError(Exception ex) {
                        Log.i(logTag, "onError: ");
                    }
                };
                // connect() returns before the handshake finishes; success shows up in onOpen and
                // failures in onError.
                socketClient.connect();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }

        }
    }

    private void dealMessage(String message) {
        Log.i(logTag, "dealMessage: " + message);
        SocketTypeEntity type = new Gson().fromJson(message, SocketTypeEntity.class);
        // Only type 3 is acted on; every other type is logged at the start of dealMessage and then
        // dropped.
        switch (type.getType()) {
            case 3:
                try {
                    // The whole original message is parsed again, this time into the full bean,
                    // because the first parse kept only the type.
                    CatchDollUserInfoBean catchDollUserInfoBean = new Gson().fromJson(message, CatchDollUserInfoBean.class);
                    RxBus.getInstance().post(catchDollUserInfoBean);
                } catch (Exception e) {

                }
                break;
        }

    }
}
