/*
 * Builds its children in code, left to right: a search icon, an input that takes the remaining
 * width, and a button. The listener given to setOnEditorActionListener serves both the keyboard
 * action key on the input and the button. The button calls it with IME_ACTION_SEARCH and a null
 * KeyEvent, so a listener must accept a null event. The other methods forward to the input or the
 * icon.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;

/**
 * The search box of a navigation bar: an icon, the input (id navigator_search_input) and a search
 * button that acts as the keyboard's action key.
 */
public class NavigatorSearchView extends LinearLayout {
    private final ImageView mIcon;
    private final EditText mInput;
    private final TextView mButton;
    private TextView.OnEditorActionListener mOnEditorActionListener;

    public NavigatorSearchView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        mIcon = new ImageView(context);
        mIcon.setImageResource(android.R.drawable.ic_menu_search);
        addView(mIcon);
        mInput = new EditText(context);
        mInput.setId(R.id.navigator_search_input);
        mInput.setSingleLine(true);
        mInput.setInputType(InputType.TYPE_CLASS_TEXT);
        // A width of 0 with weight 1 makes the input fill whatever the icon and button leave.
        addView(mInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mButton = new TextView(context);
        mButton.setText("搜索");
        // The padding is in raw pixels, so it looks narrower on denser screens.
        mButton.setPadding(24, 0, 24, 0);
        mButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click before any listener is set does nothing.
                if (mOnEditorActionListener != null) {
                    mOnEditorActionListener.onEditorAction(mInput, EditorInfo.IME_ACTION_SEARCH, null);
                }
            }
        });
        addView(mButton);
    }

    public void setColorFilter(int color, PorterDuff.Mode mode) {
        mIcon.setColorFilter(color, mode);
    }

    public void setQueryHint(String hint) {
        mInput.setHint(hint);
    }

    public void setImeOptions(int imeOptions) {
        mInput.setImeOptions(imeOptions);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        // The listener is kept in a field so the button can call it too. Passing null clears it
        // for both the button and the keyboard.
        mOnEditorActionListener = listener;
        mInput.setOnEditorActionListener(listener);
    }

    public CharSequence getInputText() {
        // This returns the input's live Editable rather than a snapshot. Call toString() to keep
        // the current text.
        return mInput.getText();
    }

    public void showButton(boolean show) {
        mButton.setVisibility(show ? VISIBLE : GONE);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        mInput.addTextChangedListener(watcher);
    }

    @Override
    public void clearFocus() {
        // Focus sits on the input child, so it is cleared there before the view's own focus.
        mInput.clearFocus();
        super.clearFocus();
    }
}
