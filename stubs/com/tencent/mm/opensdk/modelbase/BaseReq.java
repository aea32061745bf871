/* Stand-in for the WeChat SDK's request base (WeChat is not rebuilt here). */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
