/*
 * Keeps min ≤ left ≤ right ≤ max, maps values to x between side pads of half the view's height,
 * and draws the track, both thumbs and their formatted values. A press picks the nearer thumb, the
 * left on a tie; each move clamps it and reports the change as from the user. Touches round to
 * whole values: min 0, max 100, width 220, height 20 turn x 110 into 50.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.taltevo.android.R;

import java.text.DecimalFormat;

/**
 * Stand-in for jaygoo's RangeSeekBar (not served): a range between app:rsb_min and app:rsb_max with
 * a left and a right thumb, moved by a finger or by setProgress(left, right); every change is told
 * to the listener. The thumbs' values are drawn under them.
 */
public class RangeSeekBar extends View {
    private final SeekBar leftSeekBar = new SeekBar();
    private final SeekBar rightSeekBar = new SeekBar();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float min;
    private final float max;
    private float left;
    private float right;
    private boolean touchingLeft;
    private DecimalFormat indicatorFormat = new DecimalFormat("0");
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
        min = a.getFloat(R.styleable.RangeSeekBar_rsb_min, 0f);
        max = a.getFloat(R.styleable.RangeSeekBar_rsb_max, 100f);
        a.recycle();
        left = min;
        right = max;
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public SeekBar getRightSeekBar() {
        return rightSeekBar;
    }

    public float getMaxProgress() {
        return max;
    }

    public void setProgress(float leftValue, float rightValue) {
        set(leftValue, rightValue, false);
    }

    public void setIndicatorTextDecimalFormat(String pattern) {
        indicatorFormat = new DecimalFormat(pattern);
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private void set(float leftValue, float rightValue, boolean fromUser) {
        left = Math.max(min, Math.min(leftValue, max));
        right = Math.max(left, Math.min(rightValue, max));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, left, right, fromUser);
        }
    }

    private float xOf(float value) {
        float pad = getHeight() / 2f;
        return pad + (value - min) / (max - min) * (getWidth() - 2 * pad);
    }

    private float valueOf(float x) {
        float pad = getHeight() / 2f;
        return Math.round(min + (x - pad) / (getWidth() - 2 * pad) * (max - min));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 3f;
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(getHeight() / 12f);
        canvas.drawLine(xOf(min), y, xOf(max), y, paint);
        paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        canvas.drawLine(xOf(left), y, xOf(right), y, paint);
        canvas.drawCircle(xOf(left), y, getHeight() / 6f, paint);
        canvas.drawCircle(xOf(right), y, getHeight() / 6f, paint);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(getHeight() / 4f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(indicatorFormat.format(left), xOf(left), getHeight() * 0.9f, paint);
        canvas.drawText(indicatorFormat.format(right), xOf(right), getHeight() * 0.9f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float value = valueOf(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchingLeft = Math.abs(value - left) <= Math.abs(value - right);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, touchingLeft);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                set(touchingLeft ? Math.min(value, right) : left, touchingLeft ? right : Math.max(value, left), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(this, touchingLeft);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
