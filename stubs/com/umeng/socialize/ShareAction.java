/*
 * Plain stand-in for Umeng share's ShareAction (sharing to QQ is not rebuilt here): nothing is sent;
 * the platform that the last share was asked of is kept for a test to read.
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    /** For tests only: the platform of the last share. */
    public static volatile SHARE_MEDIA lastShared;
    private SHARE_MEDIA platform;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    /**
     * The page is ignored here; Umeng attaches it to the share.
     */
    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public void share() {
        lastShared = platform;
    }
}
