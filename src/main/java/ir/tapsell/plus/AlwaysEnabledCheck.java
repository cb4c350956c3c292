/*
 * Reports enabled unconditionally: isEnabled reads FlagHolder.VALUE into a local it never uses,
 * then returns true.
 */
package ir.tapsell.plus;

public final class AlwaysEnabledCheck implements BooleanProvider {
    public AlwaysEnabledCheck() {
    }

    @Override
    public final boolean isEnabled() {
        Object value = FlagHolder.VALUE;
        return true;
    }

    public AlwaysEnabledCheck(int ignored) {
    }
}
