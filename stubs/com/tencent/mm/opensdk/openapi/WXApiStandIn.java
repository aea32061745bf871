/*
 * Plain stand-in for the WeChat app (sign-in, share and WeChat Pay are not rebuilt here). Like
 * WeChat, it answers a request by starting the app's own <package>.wxapi.WXEntryActivity (sign-in,
 * share) or .wxapi.WXPayEntryActivity (pay) with the answer, which handleIntent hands to the app.
 * Sign-in succeeds with a fresh code unless a test calls answerSignedIn(false) (the user cancels);
 * a share is sent unless a test calls answerShared(false) (the user cancels); a payment is not made (the user cancels) unless a test calls answerPaid(true). A payment made is first reported, as WeChat Pay's server
 * does, to the merchant's notify address (the setting wxpay.notify.url, by default the server
 * stand-in on this machine) with its prepayid.
 */
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import java.util.UUID;

public class WXApiStandIn implements IWXAPI {
    private static final String TYPE = "_wxapi_command_type";
    private static final String ERR_CODE = "_wxapi_baseresp_errcode";
    private static final String CODE = "_wxapi_sendauth_resp_token";
    private static final String STATE = "_wxapi_sendauth_resp_state";
    private static volatile boolean paid;
    private static volatile boolean shared = true;
    private static volatile boolean signedIn = true;

    private final Context context;

    WXApiStandIn(Context context) {
        this.context = context;
    }

    /** For tests only: whether the next sign-ins are allowed. */
    public static void answerSignedIn(boolean answer) {
        signedIn = answer;
    }

    /** For tests only: whether the next shares are sent. */
    public static void answerShared(boolean answer) {
        shared = answer;
    }

    /** For tests only: whether the next payments are made. */
    public static void answerPaid(boolean answer) {
        paid = answer;
    }

    @Override
    public boolean registerApp(String appId) {
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        int type = req.getType();
        String activity = type == ConstantsAPI.COMMAND_PAY_BY_WX ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity";
        // The request's transaction is not carried into the answer, so each response's transaction
        // stays null, where WeChat echoes the request's transaction back.
        Intent answer = new Intent().setClassName(context.getPackageName(), context.getPackageName() + activity)
                .putExtra(TYPE, type);
        if (type == ConstantsAPI.COMMAND_SENDAUTH) {
            answer.putExtra(ERR_CODE, signedIn ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL)
                    .putExtra(CODE, UUID.randomUUID().toString().replace("-", ""))
                    .putExtra(STATE, ((SendAuth.Req) req).state);
        } else if (type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            answer.putExtra(ERR_CODE, paid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL);
        } else {
            answer.putExtra(ERR_CODE, shared ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL);
        }
        if (!(context instanceof Activity)) answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (type == ConstantsAPI.COMMAND_PAY_BY_WX && paid) {
            String prepayId = ((PayReq) req).prepayId;
            // For a paid order the answer waits on a background thread until the notify post
            // finishes, then starts on the main thread; if the post fails, that thread throws and
            // no answer reaches the app, whereas WeChat always answers.
            new Thread(() -> {
                report(prepayId);
                new Handler(Looper.getMainLooper()).post(() -> context.startActivity(answer));
            }).start();
            return true;
        }
        context.startActivity(answer);
        return true;
    }

    private static void report(String prepayId) {
        try {
            HttpURLConnection notify = (HttpURLConnection) new URL(
                    System.getProperty("wxpay.notify.url", "http://127.0.0.1:8080/pay/wx_notify")).openConnection();
            notify.setRequestMethod("POST");
            notify.setDoOutput(true);
            notify.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = notify.getOutputStream()) {
                out.write(("prepayid=" + URLEncoder.encode(prepayId, "UTF-8")).getBytes(StandardCharsets.UTF_8));
            }
            notify.getInputStream().close();
        } catch (IOException e) {
            throw new IllegalStateException("the payment could not be reported", e);
        }
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || !intent.hasExtra(TYPE)) return false;
        BaseResp resp;
        switch (intent.getIntExtra(TYPE, 0)) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = intent.getStringExtra(CODE);
                auth.state = intent.getStringExtra(STATE);
                resp = auth;
                break;
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                resp = new PayResp();
                break;
            default:
                resp = new SendMessageToWX.Resp();
        }
        resp.errCode = intent.getIntExtra(ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
        handler.onResp(resp);
        return true;
    }
}
