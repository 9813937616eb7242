/*
 * Splits the texts attribute on '|' into equal-width segments; the selected one is blue with white
 * text, the rest the reverse. A tap selects its segment, then reports the index; setSelectedIndex
 * alone reports nothing.
 */
package com.sevenheaven.segmentcontrol;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;

/**
 * Stand-in for SegmentControl (not served): one segment per label of app:texts ("a|b"); the
 * selected one is filled. A tap selects a segment and tells the listener.
 */
public class SegmentControl extends LinearLayout {
    private OnSegmentControlClickListener listener;
    private int selectedIndex;

    public SegmentControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SegmentControl);
        String texts = a.getString(R.styleable.SegmentControl_texts);
        a.recycle();
        String[] labels = texts == null ? new String[0] : texts.split("\\|");
        for (int i = 0; i < labels.length; i++) {
            final int index = i;
            TextView segment = new TextView(context);
            segment.setText(labels[i]);
            segment.setGravity(Gravity.CENTER);
            segment.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectedIndex(index);
                    if (listener != null) {
                        listener.onSegmentControlClick(index);
                    }
                }
            });
            addView(segment, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        setSelectedIndex(0);
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            TextView segment = (TextView) getChildAt(i);
            segment.setBackgroundColor(i == index ? Color.rgb(0x1E, 0x88, 0xE5) : Color.WHITE);
            segment.setTextColor(i == index ? Color.WHITE : Color.rgb(0x1E, 0x88, 0xE5));
        }
    }

    public void setOnSegmentControlClickListener(OnSegmentControlClickListener listener) {
        this.listener = listener;
    }

    public interface OnSegmentControlClickListener {
        void onSegmentControlClick(int index);
    }
}
