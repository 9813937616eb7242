package com.taltevo.android.modual.standardlaunchpad;

import com.taltevo.android.modual.standardlaunchpad.view.CardExtensionView;
import com.taltevo.android.modual.standardlaunchpad.view.LaunchPadBaseView;
import com.taltevo.android.modual.standardlaunchpad.view.NavigatorView;
import com.taltevo.rest.launchpad.Widget;

/**
 * The view class that shows each widget of a launchpad layout.
 */
public enum LaunchPadViewType {
    NAVIGATOR(Widget.NAVIGATOR, NavigatorView.class),
    CARD_EXTENSION(Widget.CARDEXTENSION, CardExtensionView.class);

    private final Widget mWidget;
    private final Class<? extends LaunchPadBaseView> mViewClass;

    LaunchPadViewType(Widget widget, Class<? extends LaunchPadBaseView> viewClass) {
        mWidget = widget;
        mViewClass = viewClass;
    }

    /**
     * Null for a widget this app has no view for.
     */
    public static Class<? extends LaunchPadBaseView> fromCode(String widget) {
        for (LaunchPadViewType type : values()) {
            if (type.mWidget.getCode().equals(widget)) {
                return type.mViewClass;
            }
        }
        return null;
    }
}
