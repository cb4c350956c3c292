package ir.tapsell.plus;

/**
 * Sizes shared by every TreemapView, in pixels. fontSize is the current label height; TreemapView
 * sets it from baseFontSize, its font scale and the zoom.
 */
public final class TreemapConstants {
    public static float baseFontSize = 30.0f;
    public static float fontSize = baseFontSize;
    public static float padding = 4.0f;
    public static float zoomStep = 10.0f;
    public static float groupSplitRatio = 1.0f;
    public static float stockSplitRatio = 1.0f;

    private TreemapConstants() {
    }
}
