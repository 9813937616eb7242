/*
 * Adds a sticky group header for each deadline type to a task list and draws it over the rows.
 * getItemOffsets sets up the paints and the header height on its first call, because that is the
 * first point where a Context is available. It then reserves header space above each row whose
 * deadline type differs from the row before it. onDrawOver reuses that height and those paints to
 * draw a header for each new type among the visible rows. The first visible group's header is
 * pinned at the top and is pushed up as the next group arrives. Headers are never reserved or
 * drawn for the last adapter position.
 */
package com.taltevo.android.task;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.task.adapter.BaseTaskManageAdapter;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.rest.generaltask.GeneralTaskDeadlineType;

import java.util.Map;

public class TaskItemDecoration extends RecyclerView.ItemDecoration {
    public Paint iconPaint = new Paint();
    public Paint textPaint = new Paint();
    public Paint bgPaint = new Paint();
    public Paint dividerPaint = new Paint();

    /**
     * Makes sure the paints and decorationHeight are set only once, on the first getItemOffsets
     * call; onDrawOver depends on values set there.
     */
    public boolean isFirst = true;
    public BaseTaskManageAdapter mAdapter;
    /**
     * Maps a deadline type code to the count shown after the title; it may be null, or have no
     * entry for a type, and then only the title is drawn.
     */
    public Map<Byte, Long> mGroupResult;

    public Rect bgRect = new Rect();
    public Rect decorationRect = new Rect();
    public Rect iconRect = new Rect();
    public Rect dividerRect = new Rect();
    /**
     * Font metrics of textPaint; top is negative and bottom positive, relative to the baseline.
     */
    public float textTop;
    public float textBottom;

    /**
     * The text line height plus 8dp of padding below the text; it is used both as the reserved top
     * offset and as the header height in onDrawOver.
     */
    public int decorationHeight;

    public TaskItemDecoration(BaseTaskManageAdapter adapter, Map<Byte, Long> groupResult) {
        mAdapter = adapter;
        mGroupResult = groupResult;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (isFirst) {
            isFirst = false;
            // prepare.
            iconPaint.setAntiAlias(true);
            iconPaint.setStyle(Paint.Style.FILL);
            iconPaint.setColor(ContextCompat.getColor(parent.getContext(), R.color.sdk_color_106));
            bgPaint.setAntiAlias(true);
            bgPaint.setStyle(Paint.Style.FILL);
            bgPaint.setColor(ContextCompat.getColor(parent.getContext(), R.color.activity_bg));
            dividerPaint.setAntiAlias(true);
            dividerPaint.setStyle(Paint.Style.FILL);
            dividerPaint.setColor(0x14000000);
            textPaint.setColor(ContextCompat.getColor(parent.getContext(), R.color.sdk_color_008));
            textPaint.setAntiAlias(true);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setTextSize(DensityUtils.sp2px(parent.getContext(), 13));
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            textTop = fontMetrics.top;
            textBottom = fontMetrics.bottom;
            // With a text span of 40px and 8dp equal to 24px, the header height is 64px.
            decorationHeight = (int) (textBottom - textTop) + StaticUtils.dpToPixel(8);
        }

        int pos = parent.getChildAdapterPosition(view);
        // pos is compared with the adapter item count, so the last item gets no header gap even
        // when its type changes.
        if (pos < state.getItemCount() - 1) {// ignore last
            GeneralTaskDeadlineType predPrioity = null;
            // Position 0 is compared with null, so it gets a gap whenever its deadline type is
            // non-null.
            if (pos != 0) {
                predPrioity = mAdapter.getDeadlineType(pos - 1);
            }
            GeneralTaskDeadlineType curPrioity = mAdapter.getDeadlineType(pos);
            if (curPrioity != predPrioity) {//new deadline type
                outRect.set(0, decorationHeight, 0, 0);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int itemCount = state.getItemCount();
        int childCount = parent.getChildCount();
        int x = StaticUtils.dpToPixel(12);
        int safeWidth = parent.getWidth() - StaticUtils.dpToPixel(12);
        // Holds the type of the last header drawn in this pass, not the previous child's type; so
        // the first visible child with a non-null type always gets a header, which makes it the
        // pinned header.
        GeneralTaskDeadlineType preDeadlineType = null;
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(view);
            if (pos < itemCount - 1) {// ignore last
                GeneralTaskDeadlineType deadlineType = mAdapter.getDeadlineType(pos);
                if (deadlineType != preDeadlineType) {
                    if (deadlineType != null) {
                        int bottom = view.getBottom();
                        int y;
                        int top = view.getTop();
                        // The header's bottom edge never goes above decorationHeight + 12dp, so a
                        // scrolled-off group's header stays pinned with its background starting at
                        // the parent's top; for a child lower than that, the header sits on its
                        // own top edge, inside the reserved gap.
                        y = Math.max(decorationHeight + StaticUtils.dpToPixel(12), top);
                        // The next-item check is skipped when pos + 1 is the last item, because
                        // that item never starts a group.
                        if (pos < itemCount - 2) {
                            GeneralTaskDeadlineType nextDealDeadlineType = mAdapter.getDeadlineType(pos + 1);
                            // When the next row starts another group and this row's bottom has
                            // scrolled above the pinned line, the header follows that bottom. With
                            // a pinned y of 100 and a bottom of 70, it is drawn 30px higher, so
                            // the next header pushes it out.
                            if (nextDealDeadlineType != deadlineType && bottom < y) {
                                y = bottom;
                            }
                        }
                        // The background spans decorationHeight + 12dp above y, so it also covers
                        // the 12dp above the reserved gap; both edges are inset by 12dp.
                        bgRect.set(x, y - decorationHeight - StaticUtils.dpToPixel(12), safeWidth, y);
                        decorationRect.set(x, y - decorationHeight, safeWidth, y - StaticUtils.dpToPixel(8));
                        // A bar 2dp wide and 8dp tall, centred vertically at the left edge of the
                        // text band.
                        iconRect.set(decorationRect.left, (decorationRect.bottom + decorationRect.top) / 2 - StaticUtils.dpToPixel(4), decorationRect.left + StaticUtils.dpToPixel(2), (decorationRect.bottom + decorationRect.top) / 2 + StaticUtils.dpToPixel(4));
                        c.drawRect(bgRect, bgPaint);
                        c.drawRect(iconRect, iconPaint);
                        StringBuilder sb = new StringBuilder(TaskConstants.getTaskDeadlineGroupTitle(deadlineType));
                        // The count is appended after a middle dot only when the map has an entry
                        // for this type's code.
                        if (mGroupResult != null && mGroupResult.get(deadlineType.getCode()) != null) {
                            sb.append("·").append(mGroupResult.get(deadlineType.getCode()));
                        }
                        // Subtracting the midpoint of top and bottom from the band's centre puts
                        // the text's vertical middle on centerY.
                        int baselineY = (int) (decorationRect.centerY() - textTop / 2 - textBottom / 2);
                        int xPos = iconRect.right + StaticUtils.dpToPixel(6);
                        c.drawText(sb.toString(), xPos, baselineY, textPaint);

                        //draw divider
                        if (y > top) {
                            // The 1px line is drawn only when y is below the child's top, that is,
                            // when the header is pinned or pushed over content rather than sitting
                            // in its own gap.
                            dividerRect.set(0, y - 1, parent.getWidth(), y);
                            c.drawRect(dividerRect, dividerPaint);
                        }
                        preDeadlineType = deadlineType;
                    }
                }
            }
        }
    }
}
