/*
 * Draws a white band whose top edge is scooped by a downward curve. It serves as the curved bottom
 * edge of a colored header. onMeasure records the view's size, but only from exact measure specs,
 * and onDraw builds a path from that size and fills it. The curve reaches half the view's height
 * at its centre.
 */
package com.taltevo.android.modual.address;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;

public class AddressDetailArcView extends View {
    public Paint mPaint;
    public Context mContext;
    public Path mPath;
    /**
     * Updated only by exact measure specs and otherwise left at their last value, 0 at first.
     */
    public int mWidth;
    public int mHeight;
    public RectF mRectF;

    public AddressDetailArcView(Context context) {
        this(context, null);
    }

    public AddressDetailArcView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddressDetailArcView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mPaint = new Paint();
        mPath = new Path();
        mRectF = new RectF();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The paint is reset on every draw, so changes made elsewhere are overwritten.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(ContextCompat.getColor(mContext, R.color.bg_white));
        mPaint.setAntiAlias(true);

        mRectF.set(0, 0, mWidth, mHeight);

        mPath.reset();
        mPath.moveTo(0, 0);
        // The curve runs from the top-left to the top-right corner with its control point at the
        // bottom centre. For a 1080 by 100 view it dips to y 50 at x 540.
        mPath.quadTo(mWidth/2, mHeight, mWidth, 0);
        mPath.addRect(mRectF, Path.Direction.CW);
        // Even-odd filling leaves the area inside both the curve and the rectangle unpainted. Only
        // the corners and the part below the curve turn white.
        mPath.setFillType(Path.FillType.EVEN_ODD);
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        final int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        final int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        final int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        if (modeWidth == MeasureSpec.EXACTLY) {
            mWidth = sizeWidth;
        }
        if (modeHeight == MeasureSpec.EXACTLY) {
            mHeight = sizeHeight;
        }

        // With wrap_content or other non-exact specs the view keeps its earlier size, which is 0
        // by 0 until an exact spec has been seen.
        setMeasuredDimension(mWidth, mHeight);
    }
}
