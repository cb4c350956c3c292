/*
 * Reports the PlayerState's duration field as a long. value reads the field on each call, so it
 * follows later changes.
 */
package ir.tapsell.plus;

public final class DurationWrapper extends LongValueBase {
    public final PlayerState source;

    public DurationWrapper(PlayerState state, ValueSource valueSource) {
        super(valueSource);
        this.source = state;
    }

    @Override // ir.tapsell.plus.LongValueBase
    public final long value() {
        return this.source.duration;
    }
}
