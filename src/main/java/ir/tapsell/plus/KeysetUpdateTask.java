/*
 * Runnable that builds the list from its ListBuilder when run and passes it, with the
 * PeriodPosition, to update on the store's target KeysetHandle2.
 */
package ir.tapsell.plus;

public final class KeysetUpdateTask implements Runnable {
    public final UpdateStore store;
    public final ListBuilder handle;
    public final PeriodPosition listener;

    public KeysetUpdateTask(UpdateStore store, ListBuilder listBuilder, PeriodPosition periodPosition) {
        this.store = store;
        this.handle = listBuilder;
        this.listener = periodPosition;
    }

    @Override
    public final void run() {
        UpdateStore store = this.store;
        ListBuilder listBuilder = this.handle;
        PeriodPosition periodPosition = this.listener;
        // The list is built inside run, not at construction, so builder changes made before the
        // task runs are included.
        ListSnapshot list = listBuilder.build();
        KeysetHandle2 keysetHandle2 = store.target;
        keysetHandle2.update(list, periodPosition);
    }
}
