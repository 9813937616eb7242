/*
 * Draws the strings in b evenly down its height and maps the height of each touch to one of them.
 * It passes that string to the listener and to the optional text view; lifting or cancelling the
 * touch hides that view again.
 */
package com.taltevo.android.vendor.modual.park.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A column of letters; touching one reports it and shows it large in the given text view.
 */
public class SideBar extends View {
    public String[] b = {};
    public OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    public TextView mTextDialog;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        // The size is 12 sp in pixels, so the letters follow the user's font scale.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setB(String[] b) {
        this.b = b;
        invalidate();
    }

    public void setTextView(TextView textDialog) {
        mTextDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        onTouchingLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (b.length == 0) {
            return;
        }
        float cell = (float) getHeight() / b.length;
        for (int i = 0; i < b.length; i++) {
            // Each letter sits in an equal cell, with its baseline half a text size below the
            // cell's centre: a height of 260 with 26 letters gives cells of 10, so letter 0 is
            // drawn at 5 plus half the text size.
            canvas.drawText(b[i], getWidth() / 2f, cell * i + cell / 2 + paint.getTextSize() / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (b.length == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (mTextDialog != null) {
                mTextDialog.setVisibility(View.INVISIBLE);
            }
            return true;
        }
        // Scales y to an index and clamps it, so a drag above or below the view picks the first or
        // last letter: y 125 of a height of 260 with 26 letters gives 12.5, which the cast makes
        // 12.
        int index = Math.max(0, Math.min(b.length - 1, (int) (event.getY() / getHeight() * b.length)));
        if (onTouchingLetterChangedListener != null) {
            onTouchingLetterChangedListener.onTouchingLetterChanged(b[index]);
        }
        if (mTextDialog != null) {
            mTextDialog.setText(b[index]);
            mTextDialog.setVisibility(View.VISIBLE);
        }
        // Consuming each event keeps the rest of the gesture coming to this view, and the listener
        // is told on every event even when the letter has not changed.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
