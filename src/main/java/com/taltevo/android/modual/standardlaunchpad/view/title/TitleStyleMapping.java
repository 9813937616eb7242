package com.taltevo.android.modual.standardlaunchpad.view.title;

import com.taltevo.android.modual.standardlaunchpad.view.title.style.DefaultTitleView;

/**
 * The title view class of each title flag: "1" shows a title, any other flag none.
 */
public class TitleStyleMapping {

    public Class getViewClassByStyle(String titleFlag) {
        return "1".equals(titleFlag) ? DefaultTitleView.class : null;
    }
}
