package a.g.b.a.f;

/**
 * Stand-in for the chart library's Highlight under its obfuscated name (the marker gets it with
 * the entry; the stand-in chart passes none).
 */
public class d_2 {
}
