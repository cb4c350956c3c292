/*
 * A Runnable that calls one of two static methods on TableSortableComponent, chosen by the mode
 * fixed at construction.
 */
package ir.tapsell.plus;

import ir.lorritor.bourse.TableSortableComponent;

public final class TableSortTask implements Runnable {
    public final int mode;
    public final TableSortableComponent component;

    public TableSortTask(TableSortableComponent tableSortableComponent, int mode) {
        this.mode = mode;
        this.component = tableSortableComponent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode 0 calls restoreHorizontalScroll; any other value calls clearGlobalFlag.
        switch (this.mode) {
            case 0:
                TableSortableComponent.restoreHorizontalScroll(this.component);
                return;
            default:
                TableSortableComponent.clearGlobalFlag(this.component);
                return;
        }
    }
}
