package com.taltevo.android.vendor.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.taltevo.android.preferences.LocalPreferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the home screens' tests share: the signed-in launcher, its pages and finding a shown text.
 */
public class HomeScreens {

    public static MainActivity launch() {
        LocalPreferences.saveLogin(RuntimeEnvironment.getApplication(), 1L, "t");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        for (Fragment f : main.getMainFragment().getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The first view under root showing the text (or described by it), or null. */
    public static View find(View root, String text) {
        if ((root instanceof TextView && text.contentEquals(((TextView) root).getText()))
                || text.contentEquals(String.valueOf(root.getContentDescription()))) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
