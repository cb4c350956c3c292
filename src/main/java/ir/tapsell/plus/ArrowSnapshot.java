/*
 * Captures a drawn annotation in terms of bar times instead of chart x positions, with a short
 * JSON key per field. Each x is split into a bar index clamped to the data, the fractional
 * remainder from it and that bar's time, and gaps between points are stored as index differences.
 * The first three constructors supply defaults and delegate to the fourth, which reads one or two
 * line series and an annotation. The last constructor builds a three-point snapshot from two
 * series and a SeriesTypeTwoLine and also keeps an index array.
 */
package ir.tapsell.plus;

public class ArrowSnapshot {
    /**
     * Holds the y value of the first series' entry 0, not an x coordinate; ArrowAnnotation reads
     * it back as the origin y.
     */
    @JsonKey(value = "a")
    public float startX;
    /**
     * Y of entry 1 of the first series in the annotation constructor, but y of series2 entry 0 in
     * the SeriesTypeTwoLine constructor.
     */
    @JsonKey(value = "b")
    public float startY;
    /**
     * Y of series2 entry 1; stays 0 for two-point snapshots.
     */
    @JsonKey(value = "c")
    public float endY;
    /**
     * Remainder of the first x after its clamped bar index; it exceeds 1 or goes negative when the
     * x lies past the last bar or before bar 0.
     */
    @JsonKey(value = "d")
    public float startOffset;
    @JsonKey(value = "e")
    public float endOffset;
    @JsonKey(value = "f")
    public float endFraction;
    @JsonKey(value = "g")
    public long startMillis;
    @JsonKey(value = "h")
    public long endMillis;
    @JsonKey(value = "i")
    public long endTime;
    /**
     * Number of bars from the start index to the end index.
     */
    @JsonKey(value = "j")
    public int spanCount;
    /**
     * Number of bars from the end index to the third point's index; set only for three-point
     * snapshots.
     */
    @JsonKey(value = "k")
    public int endSpan;
    @JsonKey(value = "l")
    public AnnotationType shape;
    @JsonKey(value = "m")
    public TimeFrame style;
    @JsonKey(value = "n")
    public String tag;
    @JsonKey(value = "o")
    public boolean isReversed;
    @JsonKey(value = "p")
    public boolean isDashed;
    @JsonKey(value = "q")
    public final long startTime;
    /**
     * 3 when a second series is given, otherwise 2.
     */
    @JsonKey(value = "r")
    public final int pointCount;
    @JsonKey(value = "s")
    public final float[] dashPattern;
    /**
     * Set only by the SeriesTypeTwoLine constructor; null otherwise.
     */
    @JsonKey(value = "s2")
    public final int[] indices;
    @JsonKey(value = "t")
    public final float lineLength;
    @JsonKey(value = "u")
    public final int lineCount;
    /**
     * mode, label and scale reach -1, an empty string and 10 through the shorter constructors.
     */
    @JsonKey(value = "v")
    public final int mode;
    @JsonKey(value = "w")
    public final String label;
    @JsonKey(value = "x")
    public final float scale;



    public ArrowSnapshot(LabelledLine series, ChartSeries arrowAnnotation, ChartData symbolData) {
        this(series, null, arrowAnnotation, symbolData);
    }

    public ArrowSnapshot(LabelledLine series, LabelledLine series2, ChartSeries annotation, ChartData data) {
        this(series, series2, annotation, false, null, data);
    }

    public ArrowSnapshot(LabelledLine series, LabelledLine series2, ChartSeries annotation, boolean isCrossAxis, float[] dashPattern, ChartData data) {
        this(series, series2, annotation, isCrossAxis, dashPattern, data, -1, "", 10f);
    }

    /**
     * Entries 0 and 1 of series, and of series2 when given, are read without checks, so each needs
     * at least two entries.
     */
    public ArrowSnapshot(LabelledLine series, LabelledLine series2, ChartSeries annotation, boolean isCrossAxis, float[] dashPattern, ChartData data, int layerOrder, String anchorPoint, float anchorValue) {
        this.startX = series.getEntryForIndex(0).getY();
        this.startY = series.getEntryForIndex(1).getY();
        if (series2 != null) {
            this.endY = series2.getEntryForIndex(1).getY();
        }

        this.isReversed = annotation.logView;
        this.isDashed = isCrossAxis;

        this.startTime = annotation.id;
        this.lineCount = annotation.getLineColor();
        this.lineLength = annotation.getLineWidth();

        this.dashPattern = dashPattern;

        this.mode = layerOrder;
        this.label = anchorPoint;
        this.scale = anchorValue;

        this.shape = annotation.type;

        int count = series2 != null ? 3 : 2;
        this.pointCount = count;
        this.indices = null;

        this.style = annotation.timeFrame;
        this.tag = annotation.symbol;

        float start = series.getEntryForIndex(0).getX();
        float end = series.getEntryForIndex(1).getX();
        float limit = (series2 != null) ? series2.getEntryForIndex(1).getX() : 0.0f;

        // Negative x clamps to bar 0 and x past the end to the last bar, leaving the rest in the
        // offset: with 20 bars, x = 12.4 gives index 12 and offset about 0.4, x = 25 gives index
        // 19 and offset 6, x = -3 gives index 0 and offset -3.
        int startIndex = (int) ((start < 0.0f) ? 0.0f : start);
        int endIndex = (int) ((end < 0.0f) ? 0.0f : end);
        startIndex = Math.min(data.bars.size() - 1, startIndex);
        endIndex = Math.min(data.bars.size() - 1, endIndex);
        this.startOffset = start - startIndex;
        this.endOffset = end - endIndex;
        this.startMillis = data.getBar(startIndex).time;
        this.endMillis = data.getBar(endIndex).time;
        // Index difference, so it is 0 when both ends clamp to the same bar.
        this.spanCount = endIndex - startIndex;

        // The third point is stored relative to the end index, as the end is relative to the
        // start.
        if (count == 3) {
            int limitIndex = (int) ((limit < 0.0f) ? 0.0f : limit);
            limitIndex = Math.min(data.bars.size() - 1, limitIndex);
            this.endFraction = limit - limitIndex;
            this.endTime = data.getBar(limitIndex).time;
            this.endSpan = limitIndex - endIndex;
        }
    }

    /**
     * Always three points: series gives the first, series2 the second and third; isDashed keeps
     * its default false and mode, label and scale are fixed to 0, null and 0.
     */
    public ArrowSnapshot(LabelledLine series, LabelledLine series2, SeriesTypeTwoLine symbolSeries, float[] dashPattern, int[] idx, ChartData data) {
        this.startX = series.getEntryForIndex(0).getY();
        this.startY = series2.getEntryForIndex(0).getY();
        this.endY = series2.getEntryForIndex(1).getY();

        this.isReversed = symbolSeries.logView;

        this.startTime = symbolSeries.id;
        this.lineCount = symbolSeries.getLineColor();
        this.lineLength = symbolSeries.getLineWidth();

        this.dashPattern = dashPattern;

        this.shape = symbolSeries.type;
        this.pointCount = 3;

        this.style = symbolSeries.timeFrame;
        this.tag = symbolSeries.symbol;

        this.indices = idx;
        this.mode = 0;
        this.label = null;
        this.scale = 0.0f;

        float start = series.getEntryForIndex(0).getX();
        float end = series2.getEntryForIndex(0).getX();
        float limit = series2.getEntryForIndex(1).getX();

        // Same clamping as in the annotation constructor.
        int startIndex = (int) ((start < 0.0f) ? 0.0f : start);
        int endIndex = (int) ((end < 0.0f) ? 0.0f : end);
        startIndex = Math.min(data.bars.size() - 1, startIndex);
        endIndex = Math.min(data.bars.size() - 1, endIndex);
        this.startOffset = start - startIndex;
        this.endOffset = end - endIndex;
        this.startMillis = data.getBar(startIndex).time;
        this.endMillis = data.getBar(endIndex).time;
        this.spanCount = endIndex - startIndex;

        int limitIndex = (int) ((limit < 0.0f) ? 0.0f : limit);
        limitIndex = Math.min(data.bars.size() - 1, limitIndex);
        this.endFraction = limit - limitIndex;
        this.endTime = data.getBar(limitIndex).time;
        this.endSpan = limitIndex - endIndex;
    }
}
