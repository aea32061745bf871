/*
 * Plugs Glide into the banner library's loader hook: the banner asks createImageView for each
 * page's view, then calls displayImage to fill it.
 */
package com.teldatra.alias1.util;

import android.content.Context;
import android.widget.ImageView;

/**
 * Every banner page gets a new ImageView from createImageView(Context), scaled with CENTER_CROP.
 */
public class BannerImageLoader extends com.youth.banner.loader.ImageLoader {
    @Override
    public void displayImage(Context context, Object ob, ImageView imageView) {
        // The page's source object goes straight to Glide, which picks a loader by its type.
        com.bumptech.glide.Glide.with(context).load(ob).centerCrop().into(imageView);
    }
    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
