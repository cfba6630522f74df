/*
 * Supplies images to the banner library. Each slide is set to fill its ImageView with cropping,
 * and the path, whatever its type, is passed to GlideUtil to load.
 */
package com.yang.base.utils.image;

import android.content.Context;
import android.widget.ImageView;

import com.yang.base.glide.GlideUtil;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner的图片加载器
 */
public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtil.loadImg(context, path, imageView);
    }
}
