package ir.tapsell.plus;

/** A trade signal drawn on the chart, in prices: enter, target and stop loss, side and bar time. */
public class SignalState {
    public float enter;
    public float target;
    public float stopLoss;
    public boolean isLong;
    public long time;

    /** The int argument is ignored. */
    public SignalState(int unused) {
    }
}
