package ir.tapsell.plus;

/**
 * A point in double precision: chart values for a touch position, or pixels for chart values.
 */
public class PointD {
    public double x;
    public double y;

    public PointD(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public static PointD obtain(double x, double y) {
        return new PointD(x, y);
    }

    /** Points are not pooled, so there is nothing to give back. */
    public static void release(PointD point) {
    }

    @Override
    public String toString() {
        return "PointD, x: " + x + ", y: " + y;
    }
}
