/*
 * Blurs a bitmap for Glide by drawing it downscaled into a pooled ARGB_8888 bitmap, then running
 * box blurs over its pixel array. transform does the scaling and calls boxBlur alternately with
 * two int arrays: the horizontal pass writes into a buffer and the vertical pass writes back.
 * After three rounds the result sits in the original array. equals, hashCode and the disk-cache
 * key all depend on radius and sampling, so Glide treats only identical settings as the same
 * transformation.
 */
package com.yang.base.glide.transformation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 高斯模糊
 * <p>
 * The image is first scaled down by sampling, then blurred with three box-blur passes of the
 * given radius (close to a gaussian blur).
 */
public class BlurTransformation extends BitmapTransformation {
    private static final String ID = "com.yang.base.glide.transformation.BlurTransformation.1";
    private final int radius;
    private final int sampling;

    public BlurTransformation(int radius, int sampling) {
        this.radius = radius;
        // Sampling below 1 is raised to 1, which keeps the divisions and the 1/sampling scale in
        // transform away from zero.
        this.sampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Example: a 1000x600 source with sampling 4 is drawn at 250x150; the max keeps a very
        // small source at least 1x1.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampling makes the full-size source fit the small bitmap; the
        // filter flag smooths the downscale.
        canvas.scale(1f / sampling, 1f / sampling);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);
        // A radius of 0 or less skips blurring and returns just the downscaled image.
        if (radius > 0) {
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            int[] buffer = new int[pixels.length];
            // Each round is one horizontal pass into buffer and one vertical pass back into
            // pixels, so pixels always holds the latest result after a round.
            for (int pass = 0; pass < 3; pass++) {
                boxBlur(pixels, buffer, width, height, radius, true);
                boxBlur(buffer, pixels, width, height, radius, false);
            }
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        }
        return bitmap;
    }

    /**
     * One box-blur pass over rows (horizontal) or columns, from src into dst, with a running sum
     * per channel; pixels past the border repeat the edge pixel.
     */
    private static void boxBlur(int[] src, int[] dst, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        // Every output pixel is the average of window samples, e.g. 7 for radius 3.
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            // Seed the running sums with the window centred on position 0; indices below 0 repeat
            // the first pixel.
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int c = src[index(line, clamp(i, length), width, horizontal)];
                a += c >>> 24;
                r += (c >> 16) & 0xff;
                g += (c >> 8) & 0xff;
                b += c & 0xff;
            }
            for (int i = 0; i < length; i++) {
                // Write the current average (integer division truncates each channel), then slide
                // the window one step: drop the sample at i-radius and add the one at i+radius+1,
                // both clamped to the line.
                dst[index(line, i, width, horizontal)] = (a / window) << 24 | (r / window) << 16 | (g / window) << 8 | (b / window);
                int out = src[index(line, clamp(i - radius, length), width, horizontal)];
                int in = src[index(line, clamp(i + radius + 1, length), width, horizontal)];
                a += (in >>> 24) - (out >>> 24);
                r += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        // Indices outside 0..length-1 snap to the nearest edge pixel, which repeats the border.
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    private static int index(int line, int i, int width, boolean horizontal) {
        // Rows are contiguous in the array; stepping along a column moves by width, so vertical
        // passes stride through it.
        return horizontal ? line * width + i : i * width + line;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Radius and sampling are part of the key, so results with different settings are cached
        // apart.
        messageDigest.update((ID + radius + "_" + sampling).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation
                && ((BlurTransformation) o).radius == radius
                && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        // Agrees with equals: the same radius and sampling always give the same hash.
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }
}
