package ir.tapsell.plus;

import java.util.TreeSet;

/**
 * The chart's saved style (LevelNames.loadStyle reads it): price line width a and colour c, candle colours
 * d (increasing) and e (decreasing), price pane height b; the colour f and width g a new drawing
 * starts with; the fibonacci retracement and extension levels h and i with their inverted and
 * reversed flags j and m; log scale k and the large view l.
 */
public class ChartStyle2 {
    public float a;
    public int c;
    public int d;
    public int e;
    public float b;
    public int f;
    public float g;
    public TreeSet h;
    public TreeSet i;
    public boolean j;
    public boolean k;
    public boolean l;
    public boolean m;

    public ChartStyle2(float a, int c, int d, int e, float b, int f, float g, TreeSet h, TreeSet i, boolean j, boolean k, boolean l, boolean m) {
        this.a = a;
        this.c = c;
        this.d = d;
        this.e = e;
        this.b = b;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
    }
}
