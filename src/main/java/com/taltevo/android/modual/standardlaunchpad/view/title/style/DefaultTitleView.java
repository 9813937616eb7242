/*
 * Builds the group title as one padded TextView from the TitleModel and stores it as mTitleView
 * for BaseTitleView. Only the title text colour can be changed afterwards.
 */
package com.taltevo.android.modual.standardlaunchpad.view.title.style;

import android.content.Context;
import android.widget.TextView;

import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.modual.standardlaunchpad.view.title.TitleModel;
import com.taltevo.android.tools.StaticUtils;

/**
 * The group title as one line of text, 14, 16 or 18 sp by its size, with the subtitle after it.
 * It has no footer.
 */
public class DefaultTitleView extends BaseTitleView {

    public DefaultTitleView(TitleModel titleModel) {
        super(titleModel);
        Context context = ModuleApplication.getContext();
        TextView title = new TextView(context);
        int padding = StaticUtils.dpToPixel(16);
        // Vertical padding is half the horizontal padding: 16 dp on the sides and 8 dp at the top
        // and bottom.
        title.setPadding(padding, padding / 2, padding, padding / 2);
        // With a null model the view stays blank at the default text size.
        if (titleModel != null) {
            // A subtitle follows the title after two spaces. Without a subtitle, only the title
            // shows.
            title.setText(titleModel.subTitle == null ? titleModel.title : titleModel.title + "  " + titleModel.subTitle);
            // The size is 12 + 2 × titleSize, read as sp: 1 gives 14, 2 gives 16 and 3 gives 18.
            // An unset size of 0 falls back to 16 sp.
            title.setTextSize(titleModel.titleSize == 0 ? 16 : 12 + 2 * titleModel.titleSize);
        }
        mTitleView = title;
    }

    @Override
    public void setTitleTextColor(int color) {
        ((TextView) mTitleView).setTextColor(color);
    }

    @Override
    public void setFooterTextColor(int color) {
    }
}
