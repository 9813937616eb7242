package c.o;

import kotlin.math.MathKt;

/**
 * Stand-in for Kotlin's kotlin.math.MathKt under the obfuscated name a caller uses; hands on to it.
 */
public class b_2 {

    /** roundToInt */
    public static int a(float value) {
        return MathKt.roundToInt(value);
    }
}
