package a.i.a;

import android.app.Activity;

/**
 * Stand-in for the obfuscated status-bar helper (an ImmersionBar-like builder: with, fits system
 * windows, status and navigation bar colours, dark font). It applies the status-bar colour only.
 */
public class g_2 {
    private final Activity activity;
    private int statusBarColor;

    private g_2(Activity activity) {
        this.activity = activity;
    }

    /** with(activity) */
    public static g_2 b(Activity activity) {
        return new g_2(activity);
    }

    /** fitsSystemWindows */
    public g_2 c(boolean fits) {
        return this;
    }

    /** transparent navigation bar */
    public g_2 e(boolean transparent) {
        return this;
    }

    /** statusBarColor(colorRes) */
    public g_2 g(int colorRes) {
        statusBarColor = colorRes;
        return this;
    }

    /** navigationBarColor(colorRes) */
    public g_2 c(int colorRes) {
        return this;
    }

    /** statusBarDarkFont(dark, alpha) */
    public g_2 a(boolean dark, float alpha) {
        return this;
    }

    /** init(): applies the colours */
    public void w() {
        if (statusBarColor != 0) {
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(statusBarColor));
        }
    }
}
