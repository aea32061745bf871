package com.teldatra.alias1.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * Every banner page gets a new ImageView from a(Context), scaled with CENTER_CROP.
 */
public class BannerImageLoader extends com.youth.banner.b.a_2 {
    @Override
    public void a(Context context, Object ob, ImageView imageView) {
        com.a.a.l.c(context).a(ob).d().a(imageView);
    }
    @Override
    public View b(Context context) {
        // Delegates so both view factories give the same CENTER_CROP ImageView.
        return a(context);
    }

    @Override
    public ImageView a(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
