/*
 * getItemOffsets reserves space after an item and onDraw paints mDivider into that space. Both use
 * hasDivider, so the space and the drawing always agree. Widths and heights default to 0, so until
 * setWidth or setHeight is called, no space is reserved. Only an orientation equal to
 * RecyclerView.HORIZONTAL is treated as horizontal; any other value counts as vertical. The
 * context argument is not stored.
 */
package com.taltevo.android.sdk.widget.decorator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a divider after each item of a list: width wide in a horizontal list, height high in a
 * vertical one. The last item gets one only when lastDivider is set.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int mOrientation;
    private final Drawable mDivider;
    private final boolean mLastDivider;
    private int mWidth;
    private int mHeight;

    public DividerItemDecoration(Context context, int orientation, Drawable divider, boolean lastDivider) {
        mOrientation = orientation;
        mDivider = divider;
        mLastDivider = lastDivider;
    }

    public DividerItemDecoration(Context context, int orientation, Drawable divider) {
        this(context, orientation, divider, false);
    }

    /**
     * RecyclerView asks for offsets at layout, so a changed size shows after the next layout.
     */
    public void setWidth(int width) {
        mWidth = width;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        // With 5 items, positions 0 to 3 get a divider and 4 does not. A view being removed has
        // position -1, which is below the limit, so it gets one. The list must have an adapter.
        return mLastDivider || parent.getChildAdapterPosition(view) < parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == RecyclerView.HORIZONTAL) {
            // The space goes on the right edge of the item in a horizontal list and on the bottom
            // edge in a vertical one.
            outRect.set(0, 0, mWidth, 0);
        } else {
            outRect.set(0, 0, 0, mHeight);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only attached children are visited, so dividers are drawn just for items on screen.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            if (mOrientation == RecyclerView.HORIZONTAL) {
                // The divider spans the child's height and starts at its right edge, mWidth wide.
                // Child translation and margins are not counted.
                mDivider.setBounds(child.getRight(), child.getTop(), child.getRight() + mWidth, child.getBottom());
            } else {
                mDivider.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mHeight);
            }
            // onDraw runs before the items are drawn, so an item that overlaps the reserved space
            // covers the divider.
            mDivider.draw(canvas);
        }
    }
}
