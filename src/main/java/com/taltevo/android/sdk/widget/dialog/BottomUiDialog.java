/*
 * Builds a bottom-anchored dialog in code: a vertical layout holding a message line, one line per
 * item and a cancel line, in that child order. Item clicks write the selection back into the
 * shared BottomDialogItem objects, so the mark lasts from one show to the next. show recolours
 * each item line from that state before the dialog appears. Both kinds of click dismiss first and
 * then call the listener, if one is set.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;

import java.util.List;

/**
 * A sheet at the bottom of the screen: a message, one line per choice (the chosen one marked) and
 * a cancel line. Choosing a line marks it, tells the listener and closes the sheet.
 */
public class BottomUiDialog extends Dialog {

    public interface OnBottomDialogClickListener {
        void onClick(BottomDialogItem item);

        void onCancel();
    }

    /**
     * Kept so a click can clear every other item and show can read isSelect; the list order also
     * decides the child order in mLayout.
     */
    private final List<BottomDialogItem> mItems;
    private final LinearLayout mLayout;
    private final TextView mTvMessage;
    private OnBottomDialogClickListener mListener;

    public BottomUiDialog(Context context, List<BottomDialogItem> items) {
        super(context);
        mItems = items;
        mLayout = new LinearLayout(context);
        mLayout.setOrientation(LinearLayout.VERTICAL);
        mLayout.setBackgroundResource(R.color.bottom_dialog_background);
        // Added first, so it is child 0 and item i sits at child i + 1, the offset that show
        // relies on.
        mTvMessage = addLine(R.color.bottom_dialog_message);
        for (final BottomDialogItem item : items) {
            TextView line = addLine(R.color.bottom_dialog_item);
            line.setText(item.getTitle());
            line.setCompoundDrawablesWithIntrinsicBounds(item.getImgResourceId(), 0, 0, 0);
            line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the clicked item ends up selected; clicking the second of three leaves
                    // false, true, false.
                    for (BottomDialogItem other : mItems) {
                        other.setSelect(other == item);
                    }
                    dismiss();
                    if (mListener != null) {
                        mListener.onClick(item);
                    }
                }
            });
        }
        TextView cancel = addLine(R.color.bottom_dialog_item);
        cancel.setText(R.string.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onCancel();
                }
            }
        });
        setContentView(mLayout);
        // Bottom gravity and a full-width, content-high window make the dialog sit across the
        // bottom edge.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView addLine(int colorRes) {
        TextView line = new TextView(getContext());
        line.setGravity(Gravity.CENTER);
        line.setPadding(0, 32, 0, 32);
        line.setTextColor(getContext().getResources().getColor(colorRes));
        mLayout.addView(line);
        return line;
    }

    public void setMessage(String message) {
        mTvMessage.setText(message);
    }

    public void setOnBottomDialogClickListener(OnBottomDialogClickListener listener) {
        mListener = listener;
    }

    @Override
    public void show() {
        // Child i + 1 skips the message line; with two items, children 1 and 2 are recoloured and
        // the cancel line at child 3 is left alone.
        for (int i = 0; i < mItems.size(); i++) {
            ((TextView) mLayout.getChildAt(i + 1)).setTextColor(getContext().getResources().getColor(
                    mItems.get(i).isSelect() ? R.color.bottom_dialog_selected : R.color.bottom_dialog_item));
        }
        super.show();
    }
}
