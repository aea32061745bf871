/*
 * Receives WeChat OpenSDK callbacks for login, sharing and payment, and closes once each is
 * handled. onCreate and onNewIntent pass the launching intent to the SDK, which calls back onResp.
 * A successful login response with the expected state starts two chained Retrofit calls: the auth
 * code is exchanged for a token, and the token is then used to fetch user info. The result is
 * posted on RxBus before the activity finishes. Share and pay results only show a toast and
 * finish.
 */
package com.teldatra.alias1.wxapi;

import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.teldatra.alias1.enums.AppConfig;
import com.teldatra.alias1.util.RxBus;
import com.teldatra.alias1.util.ToastUtils;
import com.teldatra.api.bean.GetTokenEntity;
import com.teldatra.api.bean.WXInfoEntity;
import com.teldatra.api.service.LoginService;
import com.teldatra.api.locator.RetrofitFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler
{
    private static final String TAG = "WXEntryActivity";
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The third argument turns off signature checking in the WeChat API object; the app id
        // must match the one used to start the request.
        api = WXAPIFactory.createWXAPI(this, AppConfig.UserKeys.getAppId(), false);
        api.registerApp(AppConfig.UserKeys.getAppId());
        // If intent handling throws, the trace is printed and the activity stays open, because no
        // callback will call finish.
        try
        {
            api.handleIntent(getIntent(), this);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Requests sent from WeChat to the app are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq)
    {

    }

    /**
     * The three checks below are separate ifs, not else-ifs, so every response is tested against
     * each branch in turn.
     */
    @Override
    public void onResp(BaseResp baseResp)
    {
        //登录回调
        if (baseResp instanceof SendAuth.Resp)
        {
            SendAuth.Resp resp = (SendAuth.Resp) baseResp;
            // Any auth result other than success, such as the user cancelling or denying, just
            // closes the activity.
            switch (resp.errCode)
            {
                //用户换取access_token的code，仅在ErrCode为0时有效
                case BaseResp.ErrCode.ERR_OK:
                    // The state must match the value sent with the auth request; any other state
                    // finishes without a network call.
                    switch (resp.state)
                    {
                        // Token exchange runs on the io scheduler and its result arrives on the
                        // main thread, so finish and the toasts run on the UI thread.
                        case "wechat_login":
                            //获取当前用户信息
                            RetrofitFactory
                                    .INSTANCE
                                    .getRetrofit(LoginService.class)
                                    .getToken(AppConfig.UserKeys.getAppId(),
                                            AppConfig.UserKeys.getAppSecret(),
                                            resp.code,
                                            "authorization_code")
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<GetTokenEntity>()
                                    {
                                        @Override
                                        public void accept(GetTokenEntity getTokenEntity) throws Exception
                                        {
                                            // The second request depends on the first, needing the
                                            // access token and openid it returned.
                                            RetrofitFactory
                                                    .INSTANCE
                                                    .getRetrofit(LoginService.class)
                                                    .getWXInfo(getTokenEntity.getmAccessToken().toString(),
                                                            getTokenEntity.getmOpenid())
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new Consumer<WXInfoEntity>()
                                                    {
                                                        @Override
                                                        public void accept(WXInfoEntity wxInfoEntity) throws Exception
                                                        {
                                                            // Subscribers elsewhere receive the WeChat user
                                                            // info; finish comes after the post, so the activity
                                                            // stays open until the event is sent.
                                                            RxBus.getInstance().post(wxInfoEntity);
                                                            finish(); //请求到用户基本信息后退出
                                                        }
                                                    }, new Consumer<Throwable>()
                                                    {
                                                        @Override
                                                        public void accept(Throwable throwable) throws Exception
                                                        {
                                                            // A failed user-info request shows a toast and
                                                            // closes without posting anything.
                                                            ToastUtils.showMessage("获取登陆信息失败");
                                                            finish();
                                                        }
                                                    });
                                        }
                                    }, new Consumer<Throwable>()
                                    {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception
                                        {
                                            // If the token exchange fails, the user-info request
                                            // never runs.
                                            ToastUtils.showMessage("获取登陆信息失败");
                                            finish();
                                        }
                                    });
                            break;
                        default:
                            finish();
                            break;
                    }
                    break;
                default:
                    finish();
                    break;
            }
        }
        //分享结果回调
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX)
        {
            switch (baseResp.errCode)
            {
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtils.showToast("取消分享");
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    ToastUtils.showToast("分享成功");
                    break;
                default:
                    finish();
                    break;
            }
            finish();
        }
        //支付回调
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX)
        {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK)
            {
                ToastUtils.showToast("支付成功");
            } else
            {
                ToastUtils.showToast("支付失败, 请重试");
            }
            finish();
        }
    }

    /**
     * When the existing instance is reused, the new intent replaces the stored one and is passed
     * to the SDK, so onResp fires again for the new result.
     */
    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }
}
