/*
 * An ImageView that can clip its drawing to a rounded rectangle or a circle. The shape and radius
 * setters store the value and request a redraw, and the clip is rebuilt on each draw from the
 * current size.
 */
package com.torvelio.yearsculture.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 可裁成圆角矩形或圆形的 ImageView
 */
public class ShapeImageView extends ImageView {
    public static final int SHAPE_NONE = 0;
    public static final int SHAPE_ROUND_RECT = 1;
    public static final int SHAPE_CIRCLE = 2;

    private int shapeType = SHAPE_NONE;
    private float radius;
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public ShapeImageView(Context context) {
        super(context);
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param shapeType 1 圆角矩形，2 圆形
     */
    public void setShapeType(int shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }

    /**
     * 圆角半径 (dp)
     */
    public void setRadius(int radiusDp) {
        this.radius = radiusDp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws without clipping when no shape is set or before the view has a size.
        if (shapeType == SHAPE_NONE || getWidth() == 0 || getHeight() == 0) {
            super.onDraw(canvas);
            return;
        }
        clipPath.reset();
        rect.set(0, 0, getWidth(), getHeight());
        // The circle is centred with a radius of half the shorter side, so 100 x 60 px gives
        // radius 30 at (50, 30). Any shape value other than 0 or 2 uses the rounded rectangle.
        if (shapeType == SHAPE_CIRCLE) {
            clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        }
        // save and restore limit the clip to this image's own drawing.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
