/* Stand-in for Tencent LiteAV's player callback (the live-video SDK, a renderer, is not rebuilt here). */
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
