package ir.tapsell.plus;

/** Told when the user starts editing a chart drawing and when the drawing is finished. */
public interface DrawingEditListener {
    void onEditingStarted(ChartSeries drawing);

    void onDrawingFinished(ChartSeries drawing);
}
