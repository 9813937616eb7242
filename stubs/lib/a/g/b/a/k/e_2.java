package a.g.b.a.k;

/**
 * Stand-in for the chart library's MPPointF under its obfuscated name: a point (the marker's
 * offset).
 */
public class e_2 {
    public final float x;
    public final float y;

    public e_2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
