/*
 * A ViewFlipper that splits a list of items into pages of mNoticeCount text lines, cuts each line
 * to mRowCount lines with an ellipsis, and flips every FLIP_INTERVAL milliseconds when there is
 * more than one page. setConfig must come before startWithList, since the counts are read while
 * the pages are built. A click on a page passes that page's first item to the listener.
 */
package com.taltevo.android.sdk.widget.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Flips through notices, noticeCount a page, each at most rowCount lines. A tap on a page gives its
 * first notice.
 */
public class MarqueeView extends ViewFlipper {
    private static final int FLIP_INTERVAL = 3000;

    public interface OnItemClickListener {
        void onItemClick(ItemModule itemModule);
    }

    public static class ItemModule {
        private final int mPosition;
        private final String mTitle;

        public ItemModule(int position, String title) {
            mPosition = position;
            mTitle = title;
        }

        public int getPosition() {
            return mPosition;
        }
    }

    private int mRowCount = 1;
    /**
     * Must be at least 1, because the page loop advances by this value.
     */
    private int mNoticeCount = 1;
    private OnItemClickListener mOnItemClickListener;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
    }

    public void setConfig(int rowCount, int noticeCount) {
        mRowCount = rowCount;
        mNoticeCount = noticeCount;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * The index of the first notice on the page shown.
     */
    public int getmCurIndex() {
        // Page 2 with two notices per page gives index 4.
        return getDisplayedChild() * mNoticeCount;
    }

    public void startWithList(List<ItemModule> items, BulletinItemViewType type) {
        // Clears the previous pages, so each call replaces the list rather than adding to it.
        removeAllViews();
        // Five items with noticeCount 2 start pages at 0, 2 and 4; the last page holds one notice.
        for (int first = 0; first < items.size(); first += mNoticeCount) {
            final ItemModule firstItem = items.get(first);
            LinearLayout page = new LinearLayout(getContext());
            page.setOrientation(LinearLayout.VERTICAL);
            for (int i = first; i < Math.min(first + mNoticeCount, items.size()); i++) {
                TextView notice = new TextView(getContext());
                notice.setMaxLines(mRowCount);
                notice.setEllipsize(TextUtils.TruncateAt.END);
                notice.setText(items.get(i).mTitle);
                page.addView(notice);
            }
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(firstItem);
                    }
                }
            });
            addView(page);
        }
        // A single page, or an empty list with no pages, is left still.
        if (getChildCount() > 1) {
            startFlipping();
        }
    }
}
