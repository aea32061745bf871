package com.teldatra.alias1.base;

import android.app.Activity;
import android.widget.ImageView;

import com.a.a.l;
import com.lzy.imagepicker.loader.ImageLoader;
import com.teldatra.alias1.R;

/**
 * Adapter the image picker calls to draw images; only displayImage loads anything.
 */
public class PickerImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // The width and height arguments are not used here.
        l.a(activity).a(path).j(R.mipmap.gray_ic).d(R.mipmap.gray_ic).a(com.a.a.d.b.c_2.RESULT).a(imageView);

    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
    }

    @Override
    public void clearMemoryCache() {
    }
}
