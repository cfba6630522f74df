/*
 * Static helpers that load images into ImageViews through the generated GlideApp. Each call uses
 * one of three option sets: a shared default set, a type-specific error image, or a blur
 * transformation.
 */
package com.yang.base.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.yang.base.R;
import com.yang.base.glide.transformation.BlurTransformation;

/**
 * 图片加载的工具类
 */

public final class GlideUtil {
    /**
     * Shared by the plain loadImg overloads: error image, no animation, memory cache skipped, and
     * both the source and the transformed result kept on disk.
     */
    static RequestOptions normalOptions = new RequestOptions()
            .error(com.yang.base.R.mipmap.photo_loading)
            .dontAnimate()
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.ALL);

    @SuppressWarnings("unused")
    private GlideUtil() {
        //no instance
    }

    /**
     * 加载图片
     *
     */
    public static void loadImgHui(Context context, Object url, ImageView resView, int type) {
        // Types 1 to 4 pick the error image and any other value keeps the default, so type 3
        // yields moren_yuan and type 7 falls back to moren_chang.
        int zhanwei = com.yang.base.R.mipmap.moren_chang;
        switch (type) {
            case 1:
                zhanwei = com.yang.base.R.mipmap.moren_chang;
                break;
            case 2:
                zhanwei = com.yang.base.R.mipmap.moren_zheng;
                break;
            case 3:
                zhanwei = com.yang.base.R.mipmap.moren_yuan;
                break;
            case 4:
                zhanwei = com.yang.base.R.mipmap.moren_title;
                break;
        }

        // The same error image is set again in these options, which skip the memory cache and
        // cache everything on disk.
        RequestOptions options = new RequestOptions()
                .error(zhanwei)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        GlideApp.with(context)
                .load(url)
                .fitCenter()
                .error(zhanwei)
                .apply(options)
                .into(resView);
    }

    /**
     * 加载图片
     *
     * @param context
     * @param object
     * @param imageView
     */
    public static void loadImg(Context context, Object object, ImageView imageView) {
        // A null listener means the request reports to no callback.
        loadImg(context, object, imageView, null);
    }

    /**
     * 加载图片
     *
     * @param context
     * @param object
     * @param imageView
     * @param requestListener
     */
    public static void loadImg(Context context, Object object, ImageView imageView, RequestListener requestListener) {
        GlideApp.with(context).load(object).apply(normalOptions).listener(requestListener).into(imageView);
    }

    /**
     * 高斯模糊
     *
     * @param context
     * @param object
     * @param imageView
     * @param radius
     * @param sampling
     */
    public static void loadImg(Context context, Object object, ImageView imageView, int radius, int sampling) {
        // Only the blur transform is applied here, so normalOptions, with its error image and
        // caching rules, is not used.
        GlideApp.with(context).load(object).apply(RequestOptions.bitmapTransform(new BlurTransformation(radius, sampling))).into(imageView);
    }

}
