/*
 * Starts at the current year, which the arrows step by one, and lays the twelve months out in rows
 * of four; a tap on a month reports the year then shown and that month, both as decimal text.
 */
package com.sinfeeloo.monthpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Stand-in for MonthPicker (not served): a year with its arrows and the twelve months; tapping a
 * month tells the listener the year and the month (1-12) as text.
 */
public class MonthPicker extends LinearLayout {
    private final TextView yearView;
    private int year = Calendar.getInstance().get(Calendar.YEAR);
    private OnMonthSelectEventListener listener;

    public MonthPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER);
        header.addView(button("<", new OnClickListener() {
            @Override
            public void onClick(View v) {
                showYear(year - 1);
            }
        }));
        yearView = new TextView(context);
        yearView.setPadding(48, 24, 48, 24);
        header.addView(yearView);
        header.addView(button(">", new OnClickListener() {
            @Override
            public void onClick(View v) {
                showYear(year + 1);
            }
        }));
        addView(header);
        LinearLayout row = null;
        for (int m = 1; m <= 12; m++) {
            final int month = m;
            if (row == null || row.getChildCount() == 4) {
                row = new LinearLayout(context);
                addView(row);
            }
            row.addView(button(m + "月", new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onMonthSelected(String.valueOf(year), String.valueOf(month));
                    }
                }
            }), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        showYear(year);
    }

    private TextView button(String text, OnClickListener click) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 24, 24, 24);
        view.setOnClickListener(click);
        return view;
    }

    private void showYear(int year) {
        this.year = year;
        yearView.setText(year + "年");
    }

    public void setOnMonthSelectEventListener(OnMonthSelectEventListener listener) {
        this.listener = listener;
    }

    public interface OnMonthSelectEventListener {
        void onMonthSelected(String year, String month);
    }
}
