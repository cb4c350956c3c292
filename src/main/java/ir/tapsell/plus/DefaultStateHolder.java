/*
 * StateHolder variant whose default state is a new DefaultHolderState(0); both factory methods
 * build a fresh instance on every call, so callers never share one.
 */
package ir.tapsell.plus;

public class DefaultStateHolder extends StateHolder {
    public DefaultStateHolder() {
        super(0);
    }

    @Override // ir.tapsell.plus.StateHolder
    public final HolderState createDefaultState() {
        return new DefaultHolderState(0);
    }

    public final DefaultHolderState newDefaultState() {
        return new DefaultHolderState(0);
    }

    public DefaultStateHolder(int i) {
        super(0);
    }
}
