/*
 * A one-argument Kotlin lambda that stores the incoming number as the shared index and then runs
 * the draw action held in the second holder. Both holders are shared with whoever built the
 * lambda, so draw sees the new index.
 */
package ir.tapsell.plus;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DrawOnIndexChange extends Lambda implements Function1 {
    public final SerializableHolders.IntHolder $indexHolder;
    public final SerializableHolders.GenericHolder $drawHolder;

    public DrawOnIndexChange(SerializableHolders.IntHolder intHolder, SerializableHolders.GenericHolder genericHolder) {
        super(1);
        this.$indexHolder = intHolder;
        this.$drawHolder = genericHolder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The index is written before the draw check, so it changes even when draw is missing;
        // intValue truncates, so 3.7 becomes 3.
        this.$indexHolder.value = ((Number)obj).intValue();
        Object draw = this.$drawHolder.value;
        // A missing draw action is reported through Intrinsics.throwUninitializedPropertyAccessException and then ends in a NullPointerException
        // from throw null.
        if (draw == null) {
            Intrinsics.throwUninitializedPropertyAccessException("draw");
            throw null;
        }
        ((Function0)draw).invoke();
        return kotlin.Unit.INSTANCE;
    }
}
