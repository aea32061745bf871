/*
 * Callbacks linking a danmaku queue with the channels that display it.
 */
package com.teldatra.alias1.widget.DanmuBase;

import com.teldatra.api.bean.CatchDollUserInfoBean;

public interface DanmakuAction
{
    void enqueue(CatchDollUserInfoBean bean);

    void onChannelFree();
}
