package a.k.a;

import com.jaygoo.widget.RangeSeekBar;

/**
 * Stand-in for RangeSeekBar's OnRangeChangedListener under its obfuscated name (the library is
 * not served).
 */
public interface a_2 {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
