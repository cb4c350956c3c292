/*
 * Holds one TrackSelectorBase set at construction and returns that same object from zza.
 */
package ir.tapsell.plus;

public final class ValueHolder4 implements mqa {
    public final TrackSelectorBase value;

    public ValueHolder4(TrackSelectorBase value) {
        this.value = value;
    }

    @Override
    public final Object zza() {
        return value;
    }
}
