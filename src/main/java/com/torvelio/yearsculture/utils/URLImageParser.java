/*
 * Supplies images for HTML text. Each request gets a wrapper drawable painted with a grey
 * placeholder while Glide loads the bitmap. When the bitmap arrives, the wrapper's inner drawable
 * is swapped and the TextView's text is set again so the image gets drawn.
 */
package com.torvelio.yearsculture.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 文字中的网络图片：先返回 size x size 的占位图，图片加载完后替换并刷新 TextView
 */
public class URLImageParser implements Html.ImageGetter {
    private final TextView mTextView;
    private final Context mContext;
    private final int mSize;

    public URLImageParser(TextView textView, Context context, int size) {
        this.mTextView = textView;
        this.mContext = context;
        this.mSize = size;
    }

    @Override
    public Drawable getDrawable(String source) {
        // The text keeps this wrapper, so swapping its inner drawable later changes what is drawn
        // without returning a new object.
        final URLDrawable urlDrawable = new URLDrawable();
        // Both wrapper and inner drawable need bounds: the wrapper's size the image span, and the
        // inner one's are where draw paints.
        urlDrawable.setBounds(0, 0, mSize, mSize);
        urlDrawable.drawable = new ColorDrawable(0xFFDDDDDD);
        urlDrawable.drawable.setBounds(0, 0, mSize, mSize);
        // With no source nothing is loaded and the placeholder stays.
        if (TextUtils.isEmpty(source)) {
            return urlDrawable;
        }
        Glide.with(mContext).asBitmap().load(source).into(new SimpleTarget<Bitmap>(mSize, mSize) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                BitmapDrawable bitmapDrawable = new BitmapDrawable(mContext.getResources(), resource);
                // Forced into an mSize square, so a non-square image is stretched.
                bitmapDrawable.setBounds(0, 0, mSize, mSize);
                urlDrawable.drawable = bitmapDrawable;
                mTextView.invalidate();
                // Setting the same text again makes the TextView lay out and draw its image spans
                // anew; invalidate alone only repaints.
                mTextView.setText(mTextView.getText());
            }
        });
        return urlDrawable;
    }

    /**
     * Draws whichever inner drawable is current, and ignores alpha and color filter requests.
     */
    private static class URLDrawable extends Drawable {
        Drawable drawable;

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
