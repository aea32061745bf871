/* Stand-in for Umeng share's image (com.umeng.socialize, not served here); nothing is sent. */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, String url) {
    }
}
