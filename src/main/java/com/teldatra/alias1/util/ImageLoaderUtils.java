/*
 * Wraps Glide request chains that load url images into ImageViews with different placeholder,
 * caching, sizing and transformation choices, plus a blocking download that returns a size-capped
 * Bitmap through BitmapUtils. Several loaders fall back to bundled gray images when the url is
 * empty. The cache helpers clear Glide's memory and disk caches on the thread each one needs, and
 * measure or delete the disk cache folder by walking it recursively.
 */
package com.teldatra.alias1.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.teldatra.alias1.R;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import java.io.File;
import java.math.BigDecimal;
import java.util.concurrent.ExecutionException;

/**
 * 图片加载工具类
 */
public class ImageLoaderUtils {

    /**
     * 加载图片
     */
    public static void loadImage(Context mContext, String url, ImageView view) {
        // An empty or null url shows the bundled gray image and starts no network request.
        if (TextUtils.isEmpty(url)) {
            loadGrayPlaceholder(mContext, url, view);
            return;
        }

        // RESULT caches the transformed, resized image on disk rather than the source, and the
        // same gray image covers both loading and failure.
        Glide.with(mContext)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .crossFade()
                .placeholder(R.mipmap.gray_ic)
                .error(R.mipmap.gray_ic)
                .into(view);
    }

    /**
     * 加载灰色默认图
     */
    public static void loadGrayPlaceholder(Context mContext, String url, ImageView view) {
        Glide.with(mContext)
                .load(R.mipmap.gray_ic)
                .crossFade()
                .into(view);
    }

    /**
     * 加载圆形灰色默认图
     */
    public static void loadRoundPlaceholder(Context mContext, String url, ImageView view) {
        Glide.with(mContext)
                .load(R.mipmap.round_gray_ic)
                .crossFade()
                .into(view);
    }

    /**
     * 加载圆型图片
     */
    public static void loadRoundImage(Context mContext, String url, ImageView view) {
        if (TextUtils.isEmpty(url)) {
            loadRoundPlaceholder(mContext, url, view);
            return;
        }

        if (mContext == null) return;
        // CropCircleTransformation crops the bitmap to a circle before caching, with the round
        // gray image as placeholder and error image.
        Glide.with(mContext)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .bitmapTransform(new CropCircleTransformation(mContext))
                .crossFade()
                .placeholder(R.mipmap.round_gray_ic)
                .error(R.mipmap.round_gray_ic)
                .into(view);
    }

    /**
     * 简单加载图片（不做过多设置，只提供优化的配置项）
     */
    public static void loadImageSimple(Context mContext, String url, ImageView view) {
        // Unlike loadImage, an empty url does nothing, so the view keeps whatever it showed
        // before.
        if (TextUtils.isEmpty(url))
            return;

        Glide.with(mContext)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .crossFade()

                .into(view);
    }

    /**
     * 加载图片，地址为空时显示灰色默认图
     */
    public static void loadImageWithCrop(Context mContext, String url, ImageView view) {
        if (TextUtils.isEmpty(url)) {
            loadGrayPlaceholder(mContext, url, view);
            return;
        }

        // centerCrop scales the image to fill the view and trims the overflow.
        Glide.with(mContext)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .crossFade()
                .centerCrop()
                .into(view);

    }

    /**
     * 加载位图，并压缩至24KB以内
     */
    public static Bitmap loadBitmap(String url, Context mContext) {
        // downloadOnly fetches the source file into Glide's disk cache with a requested size of
        // 200 by 200; future.get() blocks until it finishes, so this belongs on a background
        // thread.
        FutureTarget<File> future = Glide.with(mContext)
                .load(url)
                .downloadOnly(200, 200);

        try {
            // The file is re-encoded under 24 x 1024 = 24576 bytes and the full-size decode is
            // recycled; interruption or a failed download ends in null.
            return BitmapUtils.compressToMaxSize(BitmapFactory.decodeFile(future.get().getAbsolutePath()),
                    24 * 1024, true);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 加载图片 - 指定宽高
     */
    public static void loadImageSized(Context mContext, String url, int width, int height, ImageView view) {
        // override fixes the decoded size in pixels, whatever the view's own size is.
        Glide.with(mContext)
                .load(url)
                .override(width, height)
                .into(view);
    }

    /**
     * 加载图片 - 指定占位图与错误图
     */
    public static void loadImageWithPlaceholder(Context mContext, String url, ImageView view, int placeholderIc, int errorIc) {
        Glide.with(mContext)
                .load(url)
                .placeholder(placeholderIc)
                .error(errorIc)
                .into(view);
    }

    /**
     * 加载图片 - 指定宽高与占位图
     */
    public static void loadImageSizedWithPlaceholder(Context mContext, String url, int width, int height, ImageView view, int placeholderIc, int errorIc) {
        Glide.with(mContext)
                .load(url)
                .override(width, height)
                .placeholder(placeholderIc)
                .error(errorIc)
                .into(view);
    }

    /**
     * 加载图片 - 无动画
     */
    public static void loadImageNoAnimation(Context mContext, String url, ImageView view) {
        // Skipping the memory cache makes every call decode again from the disk cache or network.
        Glide.with(mContext)
                .load(url)
                .skipMemoryCache(true)
                .into(view);
    }

    /**
     * 加载图片 - 普通优先级加载
     */
    public static void loadImageNormalPriority(Context mContext, String url, ImageView view) {
        // Priority only affects the order in which queued requests start.
        Glide.with(mContext)
                .load(url)
                .priority(Priority.NORMAL)
                .into(view);
    }


    /**
     * 加载图片 - 缓存全部
     */
    public static void loadImageCacheAll(Context mContext, String url, ImageView view) {
        // ALL keeps both the original source and the transformed result on disk.
        Glide.with(mContext)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view);
    }

    /**
     * 加载图片 - 设置错误占位图
     */
    public static void loadImageWithErrorRes(Context mContext, String url, int errorIc, ImageView view) {
        Glide.with(mContext)
                .load(url)
                .error(errorIc)
                .into(view);
    }

    /**
     * 加载图片 - 设置缩略图
     */
    public static void loadThumbnail(Context mContext, String url, ImageView view) {
        // thumbnail(0.1f) first shows a copy at a tenth of the target size, replaced once the full
        // image arrives.
        Glide.with(mContext)
                .load(url)
                .thumbnail(0.1f)
                .into(view);
    }

    /**
     * 加载图片 - 过渡动画
     */
    public static void loadCrossFadeImage(Context mContext, String url, ImageView view) {
        // The image is center-cropped to fill the view.
        Glide.with(mContext)
                .load(url)
                .centerCrop()
                .into(view);
    }


    /**
     * 加载图片 - 无转换
     */
    public static void loadImageWithoutTransform(Context mContext, String url, ImageView view) {
        // dontTransform skips the fit or crop Glide would otherwise apply from the ImageView's
        // scale type.
        Glide.with(mContext)
                .load(url)
                .dontTransform()
                .into(view);
    }

    /**
     * 加载图片 - 无缓存
     */
    public static void loadImageWithoutCache(Context mContext, String url, ImageView view) {
        // NONE keeps nothing on disk, so each load goes back to the network.
        Glide.with(mContext)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(view);
    }

    /**
     * 加载图片 - 监听加载状态
     */
    public static void loadImageWithListener(Context mContext, String url, ImageView view,
                                             RequestListener<String, GlideDrawable> l) {
        // The listener sees success or failure before the image is set; returning true from it
        // stops Glide from setting the image itself.
        Glide.with(mContext)
                .load(url)
                .listener(l)
                .into(view);
    }

    /**
     * 加载图片 - 自定义目标
     */
    public static void loadImageIntoTarget(Context mContext, String url, SimpleTarget<GlideDrawable> l) {
        // The caller's target receives the center-cropped drawable instead of a view.
        Glide.with(mContext)
                .load(url)
                .centerCrop()
                .into(l);
    }

    /**
     * 清除缓存（需在子线程调用）
     */
    public static void clearDiskCache(Context mContext) {
        Glide.get(mContext).clearDiskCache();
    }

    /**
     * 清除缓存（需在主线程调用）
     */
    public static void clearMemory(Context mContext) {
        Glide.get(mContext).clearMemory();
    }

    /**
     * clearDiskCache 的安全版本
     * 在主线程调用时改为在子线程执行
     */
    public static void clearDiskCacheSafely(final Context mContext) {
        try {
            // Comparing the current looper with the main looper tells whether the caller is on the
            // UI thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // The worker thread is started and not joined, so this returns before the disk is
                // actually cleared.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(mContext).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(mContext).clearDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * clearMemory 的安全版本
     * 仅在主线程时执行
     */
    public static void clearMemorySafely(Context mContext) {
        try {
            // Called from another thread it returns quietly, leaving the memory cache as it was.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(mContext).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 清除所有缓存
     */
    public static void clearAllCache(Context mContext) {
        clearDiskCacheSafely(mContext);
        clearMemorySafely(mContext);

        // The folder is also deleted directly; this can run at the same time as the background
        // clear started above, since that thread is not awaited.
        String url = mContext.getCacheDir() + "/image_manager_disk_cache";
        deleteFileOrDir(url, true);
    }

    /**
     * 获取缓存大小
     */
    public static String getCacheSize(Context mContext) {
        String formattedSize = "";
        try {
            File file = new File(mContext.getCacheDir() + "/image_manager_disk_cache");
            // A missing folder makes listFiles return null; the exception is caught inside
            // calculateFolderSize, so the size is 0 and formats as 0.0Byte.
            long fileSize = calculateFolderSize(file);
            formattedSize = formatFileSize(fileSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formattedSize;
    }

    /**
     * 计算某个文件夹大小
     */
    private static long calculateFolderSize(File file) throws Exception {
        long totalSize = 0;
        try {
            File[] fList = file.listFiles();
            int size = fList.length;
            for (int i = 0; i < size; i++) {
                File f = fList[i];

                if (f.isDirectory()) {
                    // Subfolders are summed recursively, so nested cache entries count too.
                    totalSize += calculateFolderSize(f);
                } else {
                    totalSize += f.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return totalSize;
    }

    /**
     * 删除文件或者文件夹
     *
     * @param deleteThisPath 是否删除当前文件夹
     */
    private static void deleteFileOrDir(String path, boolean deleteThisPath) {
        if (!TextUtils.isEmpty(path)) {
            try {
                File file = new File(path);
                // Children are deleted first, so the folder can be empty by the time its own
                // delete is tried.
                if (file.isDirectory()) {// 如果是文件夹，递归
                    File[] files = file.listFiles();
                    for (File child : files) {
                        deleteFileOrDir(child.getAbsolutePath(), true);
                    }
                }

                if (deleteThisPath) {
                    if (!file.isDirectory()) {
                        file.delete();
                    } else {
                        // A folder is removed only when it has no entries left, so one child that
                        // failed to delete keeps every parent above it.
                        if (file.listFiles().length == 0) {
                            file.delete();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static String formatFileSize(double fileSize) {
        String fileSizeString = "";
        // Each step divides by 1024 and stops at the first unit under 1024: 1536 bytes gives 1.5
        // and prints 1.50KB, while 3000000 bytes gives 2929.6875 KB, then 2.86MB.
        if ((fileSize / 1024) < 1) {
            // Below 1024 the double is printed as is, without rounding, for example 512.0Byte.
            fileSizeString = fileSize + "Byte";
        } else {// KB
            double temp = fileSize / 1024;
            if ((temp / 1024) < 1) {
                // Going through Double.toString keeps the short decimal form before rounding half
                // up to two places.
                fileSizeString = new BigDecimal(Double.toString(temp)).setScale(2, BigDecimal.ROUND_HALF_UP)
                        .toPlainString() + "KB";
            } else {// MB
                temp = (temp / 1024);
                if ((temp / 1024) < 1) {
                    fileSizeString = new BigDecimal(Double.toString(temp))
                            .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                            + "MB";
                } else {// GB
                    temp = (temp / 1024);
                    if ((temp / 1024) < 1) {
                        fileSizeString = new BigDecimal(Double.toString(temp))
                                .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                                + "GB";
                    } else {// TB
                        fileSizeString = new BigDecimal(temp / 1024).setScale(2, BigDecimal.ROUND_HALF_UP)
                                .toPlainString() + "TB";
                    }
                }
            }
        }

        return fileSizeString;
    }

}
