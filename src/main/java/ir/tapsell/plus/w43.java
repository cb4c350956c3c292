package ir.tapsell.plus;

/** Told when the user starts editing a chart drawing and when the drawing is finished. */
public interface w43 {
    void onEditingStarted(ChartSeries drawing);

    void onDrawingFinished(ChartSeries drawing);
}
