/*
 * Application subclass that keeps a static reference to itself, initializes SDKs at startup, and
 * offers two BigDecimal division helpers that return strings. The constructor hands the QQ keys
 * from AppConfig to PlatformConfig before any lifecycle callback runs. attachBaseContext installs
 * MultiDex. onCreate then publishes the instance and initializes ApiHosts, the PushManager
 * service, and the UMConfigure and PushAgent setup, in that order.
 */
package com.teldatra.alias1;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.igexin.sdk.PushManager;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.socialize.PlatformConfig;
import com.teldatra.alias1.enums.AppConfig;
import com.teldatra.alias1.service.DemoPushService;
import com.teldatra.api.ApiHosts;

import java.math.BigDecimal;

public class MyApplication extends MultiDexApplication {
    /**
     * Set in onCreate, so getInstance returns null before the application has been created.
     */
    public static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    public MyApplication() {
        PlatformConfig.setQQZone(AppConfig.UserKeys.getQqAppId(),
                AppConfig.UserKeys.getQqAppKey());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ApiHosts.init(this, AppConfig.UserKeys.getApiKey(), AppConfig.UserKeys.getApiKey());
        PushManager.getInstance().initialize(this.getApplicationContext(), DemoPushService.class);
        initUmeng();
    }
    private void initUmeng() {
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(this, "YOUR_UMENG_APPKEY",null, UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        PushAgent mPushAgent = PushAgent.getInstance(this);

        //注册推送服务 每次调用register都会回调该接口
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(final String deviceToken) {
                //注册成功会返回device token
                Log.i("Umeng", "deviceToken: " + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.i("Umeng", "onFailure: " + s + "  " + s1);
            }
        });
        PushAgent.getInstance(this).onAppStart();
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
    }

    /**
     * Divides by ten to two decimals with ROUND_HALF_DOWN, then intValue drops the fraction: 125.0
     * gives 12.50 and returns "12".
     */
    public String divideByTen(double depositTmp) {
        BigDecimal bigDecimal = new BigDecimal(depositTmp);
        BigDecimal divide = bigDecimal.divide(new BigDecimal(10), 2, BigDecimal.ROUND_HALF_DOWN);
        return divide.intValue()+"";
    }
    /**
     * new BigDecimal(double) keeps each argument's exact binary value, and a zero divisor throws
     * ArithmeticException; 1.0 and 3.0 give "0.33".
     */
    public String divideToTwoDecimals(double dividend, double divisor) {
        BigDecimal bigDecimal = new BigDecimal(dividend);
        BigDecimal divide = bigDecimal.divide(new BigDecimal(divisor), 2, BigDecimal.ROUND_HALF_DOWN);
        return divide.toString();
    }
}
