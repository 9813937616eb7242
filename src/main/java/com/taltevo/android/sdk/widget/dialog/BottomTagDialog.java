/*
 * The constructor builds all content in code: a vertical layout with the message line first, then
 * one centered line per tag in list order. The window sits at the bottom, wraps its height, and
 * takes the given width, or the full width when the width is 0 or less. A click on a tag line
 * closes the dialog, then calls the listener with that tag. The message stays empty until
 * setMessage is called.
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
import com.taltevo.rest.hotTag.TagDTO;

import java.util.List;

/**
 * A sheet at the bottom of the screen, as wide as given, with a message and one line per tag.
 * Choosing a tag tells the listener and closes the sheet.
 */
public class BottomTagDialog extends Dialog {

    public interface OnBottomDialogClickListener {
        void onClick(TagDTO item);
    }

    private final TextView mTvMessage;
    private OnBottomDialogClickListener mListener;

    public BottomTagDialog(Context context, List<TagDTO> tags, int width) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundResource(R.color.bottom_dialog_background);
        mTvMessage = new TextView(context);
        mTvMessage.setGravity(Gravity.CENTER);
        mTvMessage.setPadding(0, 32, 0, 32);
        mTvMessage.setTextColor(context.getResources().getColor(R.color.bottom_dialog_message));
        layout.addView(mTvMessage);
        // The tag list must not be null. An empty list gives a sheet with only the message line.
        // Each click listener captures its own final tag.
        for (final TagDTO tag : tags) {
            TextView line = new TextView(context);
            line.setGravity(Gravity.CENTER);
            line.setPadding(0, 32, 0, 32);
            line.setTextColor(context.getResources().getColor(R.color.bottom_dialog_item));
            line.setText(tag.getName());
            line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dismiss is called before the listener, so the listener can open another
                    // dialog without this one staying on screen.
                    dismiss();
                    if (mListener != null) {
                        mListener.onClick(tag);
                    }
                }
            });
            layout.addView(line);
        }
        // The content is set before the window layout, and the layout call fixes the final size.
        setContentView(layout);
        getWindow().setGravity(Gravity.BOTTOM);
        // A width of 600 gives 600 px. A width of 0 or -1 gives MATCH_PARENT, and -2 also becomes
        // MATCH_PARENT rather than WRAP_CONTENT.
        getWindow().setLayout(width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Works after show() too, since it only sets the text of the existing line.
     */
    public void setMessage(String message) {
        mTvMessage.setText(message);
    }

    /**
     * The listener is read at click time, so it can be set or replaced at any point before a tag
     * is chosen.
     */
    public void setOnBottomDialogClickListener(OnBottomDialogClickListener listener) {
        mListener = listener;
    }
}
