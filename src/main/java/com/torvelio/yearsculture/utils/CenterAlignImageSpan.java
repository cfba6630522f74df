/*
 * Draws an ImageSpan's drawable centred on the text's vertical middle rather than sitting on the
 * baseline.
 */
package com.torvelio.yearsculture.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.style.ImageSpan;

/**
 * 自定义ImageSpan使图片文字对齐
 */

public class CenterAlignImageSpan extends ImageSpan {
    public CenterAlignImageSpan(Drawable b) {
        super(b);
    }

    public CenterAlignImageSpan(Bitmap b) {
        super(b);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The text middle is baseline y plus (ascent + descent) / 2, minus half the drawable
        // height: y 100, ascent -30 and descent 8 give 89, so a 40-pixel drawable starts at 69.
        int transY = (y + y + fm.descent + fm.ascent) / 2 - drawable.getBounds().bottom / 2;
        // save and restore keep the translation from shifting anything drawn on the canvas
        // afterwards.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
