package ir.tapsell.plus;

/** Events marked on the chart at the bars of their times, with an icon above the high or below the low. */
public class MarkerStyle {
    public long[] timestamps;
    public boolean useHigh;
    /** Drawable resource of the icon. */
    public int color;
}
