package a.n.d;

import android.content.res.Resources;

/**
 * Stand-in for an obfuscated size helper: dp to px with the screen's density.
 */
public class b_2 {

    public static int a(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
