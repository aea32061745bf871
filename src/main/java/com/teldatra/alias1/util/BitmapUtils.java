/*
 * Static bitmap helpers: an extension test, a JPEG re-encode loop that pushes a bitmap's encoded
 * size under a byte limit, and scaling to exact sizes or by ratios. Every scale variant forwards
 * to one of two core methods that share a validity check, and the compress and core scale methods
 * can recycle the source afterwards.
 */
package com.teldatra.alias1.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;

public final class BitmapUtils {
    /**
     * bitmap工具类构造函数
     */
    private BitmapUtils() {
        // Throwing keeps the class static-only, even if the private constructor is reached by
        // reflection.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 是否是图片文件类型
     */
    public static boolean isImageFile(String imageFile) {
        // Upper-casing makes the check case-insensitive, so photo.Jpg matches; a null name throws.
        String image = imageFile.toUpperCase();
        return (image.endsWith(".PNG") || image.endsWith(".JPG")
                || image.endsWith(".JPEG") || image.endsWith(".BMP") || image
                .endsWith(".GIF"));
    }

    /**
     * 压缩bitmap至指定大小
     */
    public static Bitmap compressToMaxSize(Bitmap origin, long maxSize, boolean recycle) {
        // Example: with maxSize 24576 and a 60000-byte first encoding, quality drops by 5 until
        // the bytes fit; if quality 0 is still too big, the loop stops there and that oversized
        // result is still decoded and returned.
        Bitmap result = null;
        // A non-positive limit returns null before anything is touched, so the source is not
        // recycled on this path.
        if (maxSize <= 0) return result;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        //质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;
        // Encoding is always JPEG, so any transparency is lost; a bitmap already under the limit
        // is simply re-encoded once at quality 100.
        origin.compress(Bitmap.CompressFormat.JPEG, options, baos);

        //循环判断压缩后图片是否大于maxSize,大于继续压缩
        while (baos.toByteArray().length > maxSize && options > 0) {
            //重置baos即清空baos
            baos.reset();

            //每次都减少5
            options -= 5;

            //这里压缩options%，把压缩后的数据存放到baos中
            origin.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }

        if (options < 0) return null;
        byte[] bytes = baos.toByteArray();
        // The bytes are copied out before recycling, and the decode below needs only that copy.
        if (recycle && !origin.isRecycled()) origin.recycle();
        //把压缩后的数据解码为bitmap
        result = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return result;
    }

    /**
     * 检查bitmap是否有效
     */
    private static boolean isInvalidBitmap(Bitmap origin) {
        // A null or zero-sized bitmap makes both core scaling methods return null without
        // recycling anything.
        return null == origin
                || origin.getWidth() == 0
                || origin.getHeight() == 0;
    }

    public static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
        return scaleBitmapAndRecycle(origin, newWidth, newHeight, false);
    }

    /**
     * 按照指定宽高缩放bitmap
     */
    public static Bitmap scaleBitmapAndRecycle(Bitmap origin,
                                               int newWidth,
                                               int newHeight,
                                               boolean recycle) {
        if (isInvalidBitmap(origin)) {
            return null;
        }

        // Width and height are used exactly, so aspect ratio is kept only if the caller passes
        // matching values; the last argument turns on filtering.
        Bitmap newBM = Bitmap.createScaledBitmap(origin, newWidth, newHeight, true);
        if (recycle && !origin.isRecycled()) origin.recycle();
        return newBM;
    }

    public static Bitmap scaleBitmapByRatio(Bitmap origin, float ratioWidth, float ratioHeight) {
        return scaleBitmapByRatioAndRecycle(origin, ratioWidth, ratioHeight, false);
    }

    public static Bitmap scaleBitmapByRatioAndRecycle(Bitmap origin,
                                                      float ratioWidth,
                                                      float ratioHeight,
                                                      boolean recycle) {
        if (isInvalidBitmap(origin)) {
            return null;
        }

        Matrix matrix = new Matrix();
        matrix.setScale(ratioWidth, ratioHeight);
        // The matrix maps the whole source, so output size is the source size times each ratio:
        // 200x100 with 0.5 and 2 gives about 100x200.
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, true);
        if (recycle && !origin.isRecycled()) origin.recycle();
        return newBM;
    }

    /**
     * Same as scaleBitmap; the Option, RatioKeep and RatioOption methods below likewise just
     * forward to the two core methods.
     */
    public static Bitmap scaleBitmapKeep(Bitmap origin, int newWidth, int newHeight) {
        return scaleBitmapAndRecycle(origin, newWidth, newHeight, false);
    }

    public static Bitmap scaleBitmapOption(Bitmap origin,
                                           int newWidth,
                                           int newHeight,
                                           boolean recycle) {
        return scaleBitmapAndRecycle(origin, newWidth, newHeight, recycle);
    }

    public static Bitmap scaleBitmapRatioKeep(Bitmap origin, float ratioWidth, float ratioHeight) {
        return scaleBitmapByRatioAndRecycle(origin, ratioWidth, ratioHeight, false);
    }

    public static Bitmap scaleBitmapRatioOption(Bitmap origin,
                                                float ratioWidth,
                                                float ratioHeight,
                                                boolean recycle) {
        return scaleBitmapByRatioAndRecycle(origin, ratioWidth, ratioHeight, recycle);
    }
}
