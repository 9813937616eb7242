package com.github.mikephil.charting.animation;

/**
 * Stand-in for MPAndroidChart's Easing (the stand-in chart draws at once; the easing is kept only as
 * a value).
 */
public class Easing {
    public static final EasingFunction EaseInOutQuad = new EasingFunction() {
        @Override
        public float getInterpolation(float input) {
            input *= 2f;
            return input < 1f ? 0.5f * input * input : -0.5f * ((input - 1f) * (input - 3f) - 1f);
        }
    };

    public interface EasingFunction {
        float getInterpolation(float input);
    }
}
