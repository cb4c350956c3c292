package ir.tapsell.plus;

/**
 * A pair of views kept with a recycled row: CheckBoxSpinnerAdapter's drop-down row (kind 17) keeps
 * its check box as primary and its text view as secondary.
 */
public final class LockedCache {
    public final int kind;
    public Object primary;
    public Object secondary;

    public LockedCache(int kind, boolean unused) {
        this.kind = kind;
    }
}
