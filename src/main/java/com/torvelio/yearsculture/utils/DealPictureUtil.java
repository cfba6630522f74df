/*
 * Decodes an image file at reduced size. A bounds-only pass picks a power-of-two sample size, then
 * the decoded bitmap is scaled to fit the limits while keeping its aspect ratio.
 */
package com.torvelio.yearsculture.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 上传前缩小本地图片
 */
public class DealPictureUtil {

    /**
     * 解码 filePath，按比例缩小到 maxWidth x maxHeight 以内
     */
    public static Bitmap getCompressImage(String filePath, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int sample = 1;
        // Doubles sample while one more halving would still reach a limit. For 4000x3000 and
        // 1000x1000: 2000 gives 2, 1000 gives 4, then 500 and 375 stop the loop, so about 1000x750
        // is decoded.
        while (options.outWidth / (sample * 2) >= maxWidth || options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) {
            return null;
        }
        // Taking the smaller ratio keeps both sides within the limits; a scale of 1 or more leaves
        // the bitmap as decoded.
        float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                    Math.max(1, (int) (bitmap.getHeight() * scale)), true);
            // createScaledBitmap may return the same object, so only a replaced source is
            // recycled.
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            return scaled;
        }
        return bitmap;
    }
}
