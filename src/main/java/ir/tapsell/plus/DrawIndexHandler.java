/*
 * A one-argument Kotlin function that takes an index and stores the item at that index in the
 * selected holder. It then runs the draw function held in drawAction and returns
 * UnitValue.INSTANCE.
 */
package ir.tapsell.plus;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DrawIndexHandler extends Lambda implements Function1 {

    public final SerializableHolders.GenericHolder selected;
    public final List items;
    public final SerializableHolders.GenericHolder drawAction;

    @Override
    public final Object invoke(Object value) {
        // The argument must be a Number. An index outside items throws before selected changes.
        int index = ((Number) value).intValue();
        Object item = this.items.get(index);
        this.selected.value = item;
        Object draw = this.drawAction.value;
        // If drawAction was never set, the item is already stored but an uninitialized-property
        // exception naming "draw" is thrown instead of drawing.
        if (draw == null) {
            Intrinsics.throwUninitializedPropertyAccessException("draw");
            throw null;
        }

        ((Function0) draw).invoke();
        return UnitValue.INSTANCE;
    }

    public DrawIndexHandler(SerializableHolders.GenericHolder selected, List items, SerializableHolders.GenericHolder drawAction) {
        super(1);
        this.selected = selected;
        this.items = items;
        this.drawAction = drawAction;
    }

}
