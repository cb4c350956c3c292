package ir.tapsell.plus;

/**
 * Price bars in columns, as an XChartView takes them: times a (seconds), open b, high c, low d,
 * close e and volume f; id names the instrument (or chart) they belong to.
 */
public class PriceBars {
    public final String id;
    public final long[] a;
    public final float[] b;
    public final float[] c;
    public final float[] d;
    public final float[] e;
    public final double[] f;

    public PriceBars(String id, int size) {
        this.id = id;
        a = new long[size];
        b = new float[size];
        c = new float[size];
        d = new float[size];
        e = new float[size];
        f = new double[size];
    }

    /** One bar. */
    public PriceBars(ChartData.a bar) {
        this(null, 1);
        a[0] = bar.a;
        b[0] = bar.b;
        c[0] = bar.c;
        d[0] = bar.d;
        e[0] = bar.e;
        f[0] = bar.f;
    }
}
