/*
 * Adapts Glide to the image picker's loader interface: displayImage loads the path into the view,
 * while preview display and cache clearing do nothing.
 */
package com.teldatra.alias1.base;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.imagepicker.loader.ImageLoader;
import com.teldatra.alias1.R;

public class PickerImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // The gray image shows while loading and on failure; width and height go unused, and the
        // transformed result is cached on disk.
        Glide.with(activity).load(path).error(R.mipmap.gray_ic).placeholder(R.mipmap.gray_ic).diskCacheStrategy(DiskCacheStrategy.RESULT).into(imageView);

    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
    }

    @Override
    public void clearMemoryCache() {
    }
}
