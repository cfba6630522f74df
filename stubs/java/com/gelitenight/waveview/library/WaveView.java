// Stand-in for the WaveView library (com.gelitenight.waveview): water filled to a level with a front and a behind sine wave, in a square or a circle.
package com.gelitenight.waveview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaveView extends View {

    public enum ShapeType {
        CIRCLE,
        SQUARE
    }

    private ShapeType mShapeType = ShapeType.CIRCLE;
    private int mBehindWaveColor = 0x2881C2F5;
    private int mFrontWaveColor = 0x3C81C2F5;
    private boolean mShowWave = true;
    /** Wave height as a share of the view height. */
    private float mAmplitudeRatio = 0.05f;
    /** Water surface height as a share of the view height, from the bottom. */
    private float mWaterLevelRatio = 0.5f;
    /** Horizontal shift of the waves as a share of one wave length (the view width). */
    private float mWaveShiftRatio = 0f;
    private final Paint mWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    /**
     * This stub has only the two-argument constructor, unlike the library's WaveView, which also
     * has the one-argument and three-argument ones.
     */
    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWavePaint.setStyle(Paint.Style.FILL);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(0);
    }

    public void setShapeType(ShapeType shapeType) {
        mShapeType = shapeType;
        invalidate();
    }

    public void setWaveColor(int behindWaveColor, int frontWaveColor) {
        mBehindWaveColor = behindWaveColor;
        mFrontWaveColor = frontWaveColor;
        invalidate();
    }

    public void setBorder(int width, int color) {
        mBorderPaint.setStrokeWidth(width);
        mBorderPaint.setColor(color);
        invalidate();
    }

    public void setShowWave(boolean showWave) {
        mShowWave = showWave;
        invalidate();
    }

    public void setAmplitudeRatio(float amplitudeRatio) {
        mAmplitudeRatio = amplitudeRatio;
        invalidate();
    }

    public void setWaterLevelRatio(float waterLevelRatio) {
        mWaterLevelRatio = waterLevelRatio;
        invalidate();
    }

    public void setWaveShiftRatio(float waveShiftRatio) {
        mWaveShiftRatio = waveShiftRatio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        float borderWidth = mBorderPaint.getStrokeWidth();
        float radius = Math.min(w, h) / 2f;
        canvas.save();
        if (mShapeType == ShapeType.CIRCLE) {
            mPath.reset();
            mPath.addCircle(w / 2f, h / 2f, radius - borderWidth, Path.Direction.CW);
            canvas.clipPath(mPath);
        }
        if (mShowWave) {
            drawWave(canvas, w, h, mWaveShiftRatio + 0.25f, mBehindWaveColor);
            drawWave(canvas, w, h, mWaveShiftRatio, mFrontWaveColor);
        }
        canvas.restore();
        if (borderWidth > 0) {
            if (mShapeType == ShapeType.CIRCLE) {
                canvas.drawCircle(w / 2f, h / 2f, radius - borderWidth / 2f, mBorderPaint);
            } else {
                canvas.drawRect(borderWidth / 2f, borderWidth / 2f, w - borderWidth / 2f, h - borderWidth / 2f, mBorderPaint);
            }
        }
    }

    /**
     * This stub traces each wave as a path on every draw, unlike the library, which renders both
     * waves once into a bitmap shader and shifts that shader by the ratio.
     */
    private void drawWave(Canvas canvas, int w, int h, float shift, int color) {
        float level = h * (1 - mWaterLevelRatio);
        float amplitude = h * mAmplitudeRatio;
        mPath.reset();
        mPath.moveTo(0, h);
        for (int x = 0; x <= w; x += 2) {
            double angle = 2 * Math.PI * ((double) x / w + shift);
            mPath.lineTo(x, (float) (level - amplitude * Math.sin(angle)));
        }
        mPath.lineTo(w, h);
        mPath.close();
        mWavePaint.setColor(color);
        canvas.drawPath(mPath, mWavePaint);
    }
}
