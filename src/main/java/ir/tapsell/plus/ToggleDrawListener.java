/*
 * Callback that takes a position, sets the shared flag true only for position 1, then reruns the
 * draw function stored in a shared holder.
 */
package ir.tapsell.plus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToggleDrawListener extends Lambda
        implements Function1 {
    public ToggleDrawListener(ValueRefs.BooleanHolder holder, ValueRefs.GenericHolder drawHolder) {
        super(1);
        this.state = holder;
        this.drawHolder = drawHolder;
    }

    public final ValueRefs.BooleanHolder state;
    public final ValueRefs.GenericHolder drawHolder;

    @Override
    public final Object invoke(Object index) {
        int position = ((Number) index).intValue();
        // The flag is written before the draw check, so it changes even when the draw function is
        // still unset and the call throws.
        state.value = (position == 1);
        Object draw = drawHolder.value;
        if (draw == null) {
            Intrinsics.throwUninitializedPropertyAccessException("draw");
            throw null;
        }
        ((NoArgFunction) draw).invoke();
        return Unit.INSTANCE;
    }
}
