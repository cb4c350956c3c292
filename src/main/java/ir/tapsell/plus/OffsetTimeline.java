/*
 * Position map that shifts a range by asking the delegate and then adding offset.timeoutMillis to
 * both returned positions. The times are left unchanged.
 */
package ir.tapsell.plus;

public final class OffsetTimeline extends DelegatingPositionMap {
    public final DelegatingSink offset;
    public final PositionMap delegate;

    public OffsetTimeline(DelegatingSink offset, PositionMap timeline, PositionMap delegate) {
        super(timeline);
        this.delegate = delegate;
        this.offset = offset;
    }

    @Override
    public final PositionPair shiftRange(long delta) {
        PositionPair range = this.delegate.shiftRange(delta);
        PositionPoint start = range.first;
        PositionPoint end = range.second;
        // Example: the delegate returns points (t1, 100) and (t2, 200), and timeoutMillis is 50.
        // The result is (t1, 150) and (t2, 250).
        return new PositionPair(new PositionPoint(start.time, start.position + this.offset.timeoutMillis), new PositionPoint(end.time, end.position + this.offset.timeoutMillis));
    }
}
