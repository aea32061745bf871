/*
 * Stand-in for youth-banner's image loader type (com.youth.banner, not served here): the banner asks
 * it for one view per page and has it draw the page's image.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
