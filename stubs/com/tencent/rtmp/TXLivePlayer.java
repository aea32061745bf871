/*
 * Plain stand-in for Tencent LiteAV's live player (a renderer: not rebuilt here). It shows no video;
 * startPlay reports, on the main thread, that the stream's first frame arrived, so the screen leaves
 * its loading state.
 */
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener listener;

    public TXLivePlayer(Context context) {
    }

    public void setConfig(TXLivePlayConfig config) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public void setRenderMode(int mode) {
    }

    public void setAutoPlay(boolean autoPlay) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public int startPlay(String url, int type) {
        if (url == null || url.isEmpty()) return -1;
        main.post(() -> {
            if (listener != null) {
                Bundle param = new Bundle();
                // The url rides in EVT_MSG, where LiteAV puts the event's text message.
                param.putString(TXLiveConstants.EVT_MSG, url);
                listener.onPlayEvent(TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME, param);
            }
        });
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        main.removeCallbacksAndMessages(null);
        return 0;
    }

    public void pause() {
    }

    public void resume() {
    }
}
