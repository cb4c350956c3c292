package ir.tapsell.plus;

/**
 * The kinds of drawing a user can put on an XChart chart, in the order of the chart's drawing
 * menu; SIGNAL_LINES marks the lines a signal draws.
 */
public enum AnnotationType {
    LINE, HLINE, VLINE,
    EXTENDED_LINE, FIB_RET, FIB_EXT,
    FIB_TimeZone, CHANNEL, PITCHFORK,
    RECTANGLE, RULER, TEXT,
    ARROW, ARROWMARKL, ARROWMARKR, ARROWMARKT, ARROWMARKB,
    SIGNAL_LINES
}
