/*
 * A one-argument function that stores its numeric argument in indexRef as an int, then runs the
 * ReloadCallback held in drawRef and returns Unit. Both holders are shared with whoever builds
 * this object, so drawRef must be filled before the first call.
 */
package ir.tapsell.plus;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DrawOnIndexChange2 extends Lambda2 implements Function1 {
    /**
     * A shared mutable holder, so callers that hold the same IntHolder see the latest index.
     */
    public final SerializableHolders.IntHolder indexRef;
    public final SerializableHolders.GenericHolder drawRef;

    public DrawOnIndexChange2(SerializableHolders.IntHolder indexRef, SerializableHolders.GenericHolder drawRef) {
        super(1);
        this.indexRef = indexRef;
        this.drawRef = drawRef;
    }

    @Override
    public final Object invoke(Object value) {
        // intValue truncates, so 3.7 is stored as 3; the index is stored even when the call then
        // fails for a missing draw.
        indexRef.value = ((Number) value).intValue();
        SerializableHolders.GenericHolder genericHolder = DrawOnIndexChange2.this.drawRef;
        Object draw = genericHolder.value;
        // draw must be set before the first call. Otherwise Intrinsics.throwUninitializedPropertyAccessException is called with "draw" and an
        // exception ends the call.
        if (draw == null) {
            Intrinsics.throwUninitializedPropertyAccessException("draw");
            throw null;
        }
        ((ReloadCallback) draw).invoke();
        return kotlin.Unit.INSTANCE;
    }

}
