/*
 * Vertical layout whose last child is always the menu button; every child before it is an action
 * button. Adding inserts a button just above the menu button, and toggle shows or hides all the
 * others together, then tells the toggle listener the new state. While the menu is open and
 * close-on-touch-outside is set, touches that reach the layout itself close the menu.
 */
package com.taltevo.android.sdk.widget.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.taltevo.android.R;

/**
 * A floating menu button with its action buttons stacked above it, shown while the menu is open.
 * The menu button's tag (R.id.fab_tag) tells its click listener what it stands for.
 */
public class FloatingActionMenu extends LinearLayout {

    public interface OnMenuToggleListener {
        void onMenuToggle(boolean opened);
    }

    private final FloatingActionButton mMenuButton;
    /**
     * Also decides whether a newly added action button starts visible.
     */
    private boolean mOpened;
    private boolean mClosedOnTouchOutside;
    private OnMenuToggleListener mOnMenuToggleListener;

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.END | Gravity.BOTTOM);
        mMenuButton = new FloatingActionButton(context);
        mMenuButton.setId(R.id.fab_menu_button);
        mMenuButton.setImageResource(R.drawable.fab_menu_icon);
        mMenuButton.setLabelText(context.getString(R.string.fab_menu));
        addView(mMenuButton);
    }

    public void setClosedOnTouchOutside(boolean close) {
        mClosedOnTouchOutside = close;
    }

    public void setMenuButtonClickColorNormal(int color) {
        mMenuButton.getBackground().mutate().setTint(color);
    }

    /**
     * The pressed colour is not shown apart: the button keeps its normal colour.
     */
    public void setMenuButtonClickColorPressed(int color) {
    }

    public void setMenuButtonTag(Object tag) {
        mMenuButton.setTag(R.id.fab_tag, tag);
    }

    public void setOnMenuButtonClickListener(OnClickListener listener) {
        mMenuButton.setOnClickListener(listener);
    }

    public void setOnMenuToggleListener(OnMenuToggleListener listener) {
        mOnMenuToggleListener = listener;
    }

    public void addMenuButton(FloatingActionButton button) {
        button.setVisibility(mOpened ? VISIBLE : GONE);
        // Index count - 1 puts the button right before the menu button, which keeps the menu
        // button last; with the menu button alone, the new button goes to index 0.
        addView(button, getChildCount() - 1);
    }

    public void removeAllMenuButtons() {
        // Removes count - 1 children from index 0, which leaves only the menu button.
        removeViews(0, getChildCount() - 1);
    }

    public boolean isOpened() {
        return mOpened;
    }

    public void toggle(boolean animate) {
        mOpened = !mOpened;
        // Stops one short of the end so the menu button itself is never hidden.
        for (int i = 0; i < getChildCount() - 1; i++) {
            getChildAt(i).setVisibility(mOpened ? VISIBLE : GONE);
        }
        if (mOnMenuToggleListener != null) {
            mOnMenuToggleListener.onMenuToggle(mOpened);
        }
    }

    public void close(boolean animate) {
        if (mOpened) {
            toggle(animate);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mOpened && mClosedOnTouchOutside && event.getActionMasked() == MotionEvent.ACTION_UP) {
            close(true);
            return true;
        }
        // Returning true on the down event is what lets this view receive the later up event that
        // closes the menu; when the menu is closed or not closable this way, the touch passes on.
        return mOpened && mClosedOnTouchOutside;
    }
}
