/*
 * Lists four load states. getEntries returns a single EnumEntries built from values() when the
 * enum is initialized.
 */
package ir.tapsell.plus;

public enum LoadState {
    Ready,
    NotReady,
    Done,
    Failed;

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.of(values());

    @NotNull
    public static EnumEntries<LoadState> getEntries() {
        return $ENTRIES;
    }
}
