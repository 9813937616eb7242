package a.g.b.a.a;

import com.github.mikephil.charting.animation.Easing;

/**
 * Stand-in for the chart library's Easing under its obfuscated name: the easing a decompiled caller
 * names by field, handed on to Easing.EaseInOutQuad.
 */
public class b_2 {
    public static final Easing.EasingFunction b = Easing.EaseInOutQuad;
}
