/*
 * Runnable that acts on a table component according to an action code. Code 0 fully scrolls the
 * horizontal view in the direction given by value and then moves a second scroll view back to the
 * stored offsets. Any other code fits the columns using value. Both branches do nothing when the
 * binding is null.
 */
package ir.tapsell.plus;

import ir.lorritor.bourse.TableSortableComponent;

import kotlin.jvm.internal.Intrinsics;

public final class TableScrollTask implements Runnable {
    public final int action;
    public final TableSortableComponent table;
    public final int value;

    public TableScrollTask(TableSortableComponent component, int i, int i2) {
        this.action = i2;
        this.table = component;
        this.value = i;
    }

    @Override
    public final void run() {
        int i = this.action;
        int i2 = this.value;
        TableSortableComponent component = this.table;
        switch (i) {
            case 0:
                int i3 = TableSortableComponent.DEFAULT_FIELD;
                Intrinsics.checkNotNullParameter(component, "this$0");
                // The binding check keeps the task from touching views when no binding is set.
                if (component.binding != null) {
                    // fullScroll takes a focus direction such as View.FOCUS_LEFT or
                    // View.FOCUS_RIGHT.
                    component.getBinding().scrollHorizontal.fullScroll(i2);
                    // After the full scroll, scrollHorizontal3 is put back at the saved scrollX
                    // and scrollY.
                    component.getBinding().scrollHorizontal3.scrollTo(component.scrollX, component.scrollY);
                    return;
                }
                return;
            default:
                int i4 = TableSortableComponent.DEFAULT_FIELD;
                Intrinsics.checkNotNullParameter(component, "this$0");
                // The other action needs the same binding check before fitting columns.
                if (component.binding != null) {
                    component.fitColumns(i2);
                    return;
                }
                return;
        }
    }
}
