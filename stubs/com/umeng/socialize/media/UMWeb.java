/* Stand-in for Umeng share's shared web page (com.umeng.socialize, not served here); nothing is sent. */
package com.umeng.socialize.media;

public class UMWeb {
    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }
}
