/*
 * Receives WeChat pay results and closes after each one. onCreate and onNewIntent hand the intent
 * to the SDK, which calls onResp. On success it shows a toast and posts a PaySuccessEventEntity on
 * RxBus for listeners elsewhere.
 */
package com.teldatra.alias1.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.teldatra.alias1.enums.AppConfig;
import com.teldatra.alias1.util.RxBus;
import com.teldatra.alias1.util.ToastUtils;
import com.teldatra.api.bean.PaySuccessEventEntity;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler
{
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, AppConfig.UserKeys.getAppId(), false);
        api.registerApp(AppConfig.UserKeys.getAppId());
        try
        {
            api.handleIntent(getIntent(), this);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onReq(BaseReq baseReq)
    {

    }

    @Override
    public void onResp(BaseResp baseResp)
    {
        // Logs every result code, including non-payment responses.
        Log.e("wx", "errorCode:" + baseResp.errCode);
        //支付回调
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX)
        {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK)
            {
                ToastUtils.showToast("支付成功");
                // The success flag is set to "1" before the event is posted on RxBus.
                PaySuccessEventEntity paySuccessEventEntity = new PaySuccessEventEntity();
                paySuccessEventEntity.setSuccess("1");
                RxBus.getInstance().post(paySuccessEventEntity);
            } else
            {
                ToastUtils.showToast("支付失败, 请重试");
            }
            // finish runs only inside the payment branch; other response types leave the activity
            // open.
            finish();
        }
    }

    /**
     * A reused instance stores the new intent and passes it to the SDK, so each new pay result
     * reaches onResp.
     */
    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }
}
