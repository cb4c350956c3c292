/*
 * A mutable holder of seven int padding and margin values, each starting at zero.
 */
package ir.tapsell.plus;

public final class MetricsHolder {

    public int paddingStart;
    public int paddingTop;
    public int marginStart;
    public int marginBottom;
    public int paddingEnd;
    public int marginTop;
    public int marginEnd;
}
