/*
 * PanelFullDialog.Builder is given a fragment class and arguments through
 * BasePanelFullFragment.Builder. Calling show records a start of PanelFullActivity on the caller,
 * and the test builds that activity from the recorded intent. The activity must put the fragment,
 * with its arguments, in layout_panel_container, and its title's navigator must finish the
 * activity. A separate check builds a PanelTitleView directly: title and subtitle are shown, the
 * custom-view slot is hidden, and the menu row keeps no more than three items.
 */
package com.taltevo.android.sdk.widget.panel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.panel.base.BasePanelFullFragment;
import com.taltevo.android.sdk.widget.panel.base.PanelFullActivity;
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView;
import com.taltevo.android.sdk.widget.panel.dialog.PanelFullDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PanelFullDialogTest {

    /**
     * Must be public and static so the fragment manager can create it by class name. It shows its
     * text argument so the check can see that the arguments arrived.
     */
    public static class ShownPanel extends BasePanelFullFragment {
        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            TextView view = new TextView(getContext());
            // Reads the text put into args below, which proves that the builder's arguments reach
            // the created fragment.
            view.setText(getArguments().getString("text"));
            return view;
        }
    }

    @Test
    public void dialogOpensAFullPanelShowingItsFragmentUnderATitleWhoseNavigatorClosesIt() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("text", "panel content");
        new PanelFullDialog.Builder(caller)
                .setDraggable(true)
                .setPanelFragmentBuilder(new BasePanelFullFragment.Builder()
                        .setPanelClassName(ShownPanel.class)
                        .setPanelArguments(args))
                .show();
        // show does not display anything itself; it records an activity start on the caller, which
        // is read back here.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(PanelFullActivity.class.getName(), intent.getComponent().getClassName());

        PanelFullActivity panel = Robolectric.buildActivity(PanelFullActivity.class, intent).setup().get();
        Fragment fragment = panel.getSupportFragmentManager().findFragmentById(R.id.layout_panel_container);
        assertTrue(fragment instanceof ShownPanel);
        // The fragment's root view is the TextView returned by onCreateView, so its text is read
        // directly.
        assertEquals("panel content", ((TextView) fragment.getView()).getText().toString());

        ImageView navigator = panel.findViewById(R.id.ic_navigator);
        // a draggable full panel is closed by pulling it down: the navigator is the down arrow
        assertEquals(R.drawable.sheet_arrow_down, shadowOf(navigator.getDrawable()).getCreatedFromResId());
        // Tapping the navigator must finish the panel activity.
        navigator.performClick();
        assertTrue(panel.isFinishing());
    }

    @Test
    public void titleViewShowsTitleSubtitleAndAtMostThreeMenus() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A listener that does nothing, because only the number of menu items matters here.
        MildClickListener none = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
            }
        };
        PanelTitleView.Builder builder = new PanelTitleView.Builder(activity).setTitle("Title").setSubTitle("Sub");
        // Four items are added so the count below shows that the fourth is dropped, leaving three
        // children in layout_menu.
        for (int i = 0; i < 4; i++) {
            builder.addMenuItem(R.drawable.uikit_navigator_back_btn_selector, none);
        }
        View view = builder.createTitleView().getView();

        assertEquals("Title", ((TextView) view.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Sub", ((TextView) view.findViewById(R.id.tv_sub_title)).getText().toString());
        // No custom view was set, so its container stays GONE.
        assertEquals(View.GONE, view.findViewById(R.id.layout_custom_view).getVisibility());
        assertEquals(3, ((LinearLayout) view.findViewById(R.id.layout_menu)).getChildCount());
    }
}
