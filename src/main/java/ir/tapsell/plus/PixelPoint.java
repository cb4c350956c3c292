package ir.tapsell.plus;

/**
 * A point in pixels (float precision), such as a content centre or a label anchor.
 */
public class PixelPoint {
    public float x;
    public float y;

    public PixelPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static PixelPoint obtain(float x, float y) {
        return new PixelPoint(x, y);
    }

    public static PixelPoint of(float x, float y) {
        return new PixelPoint(x, y);
    }

    /** Points are not pooled, so there is nothing to give back. */
    public static void recycle(PixelPoint point) {
    }
}
