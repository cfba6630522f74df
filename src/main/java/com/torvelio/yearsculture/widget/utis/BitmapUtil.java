/*
 * Shrinks a local image in two passes. getimage reads only the bounds, picks a sample factor from
 * the long side against 480 (width) or 800 (height), and decodes at that factor. compressImage
 * then re-encodes as JPEG at falling quality until the output is at most 100 KB or the quality
 * reaches 10.
 */
package com.torvelio.yearsculture.widget.utis;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * 上传前压缩本地图片
 */
public class BitmapUtil {

    /**
     * 按比例缩小到 800x480 以内，再按质量压缩到 100KB 以内
     */
    public static Bitmap getimage(String srcPath) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // A bounds-only decode allocates no pixels and just fills outWidth and outHeight.
        BitmapFactory.decodeFile(srcPath, opts);
        int w = opts.outWidth;
        int h = opts.outHeight;
        float hh = 800f;
        float ww = 480f;
        int be = 1;
        // Landscape or square images are measured by width against 480, portrait by height against
        // 800. For example, 3000x2000 gives 3000/480 = 6.25, which truncates to 6.
        if (w >= h && w > ww) {
            be = (int) (w / ww);
        } else if (w < h && h > hh) {
            be = (int) (h / hh);
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = Math.max(be, 1);
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, opts);
        if (bitmap == null) {
            return null;
        }
        return compressImage(bitmap);
    }

    private static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // Size is counted in whole KB: 102399 bytes is 99 KB and stops the loop. Quality falls
        // 100, 90 … 10, so there are at most ten encodings.
        while (baos.toByteArray().length / 1024 > 100 && options > 10) {
            baos.reset();
            options -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()));
        // If decoding the JPEG bytes fails, the scaled bitmap is returned instead.
        return bitmap != null ? bitmap : image;
    }
}
