/* Stand-in for the WeChat SDK's factory: hands out the WeChat stand-in (WXApiStandIn). */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        // appId and checkSignature are ignored.
        return new WXApiStandIn(context);
    }
}
