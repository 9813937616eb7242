package com.taltevo.android.sdk.widget.floatingactionbutton;

import android.content.Context;
import android.widget.ImageButton;

import com.taltevo.android.R;

/**
 * A round action button: an icon on a coloured disc, its label read out as its description.
 */
public class FloatingActionButton extends ImageButton {

    public FloatingActionButton(Context context) {
        super(context);
        setBackgroundResource(R.drawable.fab_background);
    }

    public void setLabelText(String text) {
        setContentDescription(text);
    }

    public void setColorNormalResId(int colorRes) {
        getBackground().mutate().setTint(getResources().getColor(colorRes));
    }

    /**
     * The pressed colour is not shown apart: the button keeps its normal colour.
     */
    public void setColorPressedResId(int colorRes) {
    }
}
