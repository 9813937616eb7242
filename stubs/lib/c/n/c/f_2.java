package c.n.c;

/**
 * Stand-in for Kotlin's DefaultConstructorMarker under its obfuscated name: a type that only marks
 * the synthetic constructor of a decompiled companion object.
 */
public final class f_2 {
    private f_2() {
    }
}
