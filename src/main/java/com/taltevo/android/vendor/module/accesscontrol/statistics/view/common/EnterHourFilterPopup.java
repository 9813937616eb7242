/*
 * Popup window that shows the ac_filter_enter_hour layout. It slides down into place when shown
 * and back up when dismissed. BasePopupWindow calls the three overrides to get its content view
 * and its two animations.
 */
package com.taltevo.android.vendor.module.accesscontrol.statistics.view.common;

import a.n.d.b_2;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.android.vendor.module.accesscontrol.R;

import razerdp.basepopup.BasePopupWindow;

public final class EnterHourFilterPopup extends BasePopupWindow {
    public EnterHourFilterPopup(Context context) {
        super(context);
    }

    public View onCreateContentView() {
        View createPopupById = createPopupById(R.layout.ac_filter_enter_hour);
        Intrinsics.checkNotNullExpressionValue(createPopupById, "createPopupById(R.layout.ac_filter_enter_hour)");
        return createPopupById;
    }

    public Animation onCreateShowAnimation() {
        // Starts shifted up by the distance b_2.a(350) returns and moves to a Y offset of 0 with
        // no sideways motion. The tension-1.0 overshoot lets it pass its resting spot a little
        // before settling.
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, -(float) b_2.a(350), 0.0f);
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(1.0f));
        return translateAnimation;
    }

    public Animation onCreateDismissAnimation() {
        // Runs the show path in reverse, from resting Y up by the same distance over the same 450
        // ms, but with tension -4.0 in place of 1.0.
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, -(float) b_2.a(350));
        translateAnimation.setDuration(450);
        translateAnimation.setInterpolator(new OvershootInterpolator(-4.0f));
        return translateAnimation;
    }
}
