/*
 * Gathers device, build, locale and app-version facts, either one at a time or combined into a
 * JSON DeviceInfo string. The channel and version lookups read the global MyApplication instance,
 * so it must be set before they are called.
 */
package com.teldatra.alias1.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.umeng.analytics.AnalyticsConfig;
import com.teldatra.alias1.MyApplication;
import com.teldatra.api.bean.DeviceInfo;

import java.util.Locale;
import java.util.UUID;

public class DeviceUtils {

    public static String getDeviceUuid(Context context) {

        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        final String tmDevice, tmSerial, androidId;
        // Concatenating with an empty string turns a null id into the text null, so a missing
        // value still hashes to a fixed number instead of throwing.
        tmDevice = "" + tm.getDeviceId();
        tmSerial = "" + tm.getSimSerialNumber();
        androidId = "" + android.provider.Settings.Secure.getString(
            context.getContentResolver(),
            android.provider.Settings.Secure.ANDROID_ID);

        // The Android id hash fills the high 64 bits; the low 64 bits put the device id hash in
        // the upper half and OR the SIM serial hash into it.
        UUID deviceUuid = new UUID(androidId.hashCode(),
            ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
        return deviceUuid.toString();
    }

    //获取渠道名称
    public static String getChannel() {
        return AnalyticsConfig.getChannel(MyApplication.instance);
    }


    //获取设备ID
    public static String getDeviceId(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getDeviceId();
    }

    public static String getSubscriberId(Context context) {

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = null;
        if (telephonyManager != null) {
            // Without a TelephonyManager the subscriber id comes back null instead of throwing.
            operator = telephonyManager.getSubscriberId();
        }

        return operator;
    }

    //获取设备语言
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    //系统版本号
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    //手机型号
    public static String getModel() {

        return Build.MODEL;
    }

    //商贸品牌
    public static String getBrand() {
        return Build.BRAND;
    }

    public static int getVersionCode() {
        // The defaults 1 here and 1.0 in getVersionName are returned when the package lookup
        // fails.
        int mVersionCode = 1;
        try {
            mVersionCode = MyApplication.getInstance().getPackageManager().getPackageInfo(MyApplication.getInstance().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return mVersionCode;
    }

    public static String getVersionName() {
        String mVersionName = "1.0";
        try {
            mVersionName = MyApplication.getInstance().getPackageManager().getPackageInfo(MyApplication.getInstance().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return mVersionName;
    }

    public static String getDeviceInfoJson(Context context) {
        // Gson leaves out null fields by default, so a missing device or subscriber id is omitted
        // from the JSON rather than written as null.
        DeviceInfo deviceInfo = new DeviceInfo(getDeviceId(context), getSubscriberId(context), getOsVersion(), getModel());
        return new com.google.gson.Gson().toJson(deviceInfo);
    }
}
