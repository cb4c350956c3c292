package ir.tapsell.plus;

import java.util.ArrayList;

/**
 * The price bars an XChartView shows, oldest first. Each bar (a) holds its time a (seconds),
 * prices b, c, d, e and volume f.
 */
public class ChartData {
    public final ArrayList<a> a = new ArrayList<>();

    public static class a {
        public long a;
        public float b;
        public float c;
        public float d;
        public float e;
        public double f;

        public a(long a, float b, float c, float d, float e, double f) {
            this.a = a;
            this.b = b;
            this.c = c;
            this.d = d;
            this.e = e;
            this.f = f;
        }
    }

    /** Puts a new bar at index. */
    public final void a(int index, long time, float b, float c, float d, float e, double f) {
        a.add(index, new a(time, b, c, d, e, f));
    }

    public final void c(a bar) {
        a.add(bar);
    }

    public final void d() {
        a.clear();
    }

    public final a e(int index) {
        return a.get(index);
    }

    public final void g(int index) {
        a.remove(index);
    }
}
