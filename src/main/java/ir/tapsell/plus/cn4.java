package ir.tapsell.plus;

import java.util.LinkedHashMap;

/**
 * A chart template (saved as JSON): its name a, the indicators b by base name, the time frame c
 * and chart type d (ordinals of TimeFrame and ChartStyle) and the price pane's height e.
 */
public class cn4 {
    public String a;
    public final LinkedHashMap<String, IndicatorConfig> b = new LinkedHashMap<>();
    public int c;
    public int d;
    public float e;

    public cn4(String a, int c, int d, float e) {
        this.a = a;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    public cn4(cn4 other) {
        this(other.a, other.c, other.d, other.e);
        b.putAll(other.b);
    }
}
