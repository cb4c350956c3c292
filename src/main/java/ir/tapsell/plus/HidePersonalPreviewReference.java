/*
 * Kotlin function reference bound to a ChatFragment receiver: invoke converts its argument to an
 * int, passes it to hidePersonalPreview and returns Unit.
 */
package ir.tapsell.plus;

import ir.lorritor.bourse.ui.chat.ChatFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class HidePersonalPreviewReference extends FunctionReferenceImpl implements Function1 {
    @Override 
    public final Object invoke(Object obj) {
        // The argument must be a Number; anything else throws ClassCastException.
        int intValue = ((Number) obj).intValue();
        ((ChatFragment) receiver).hidePersonalPreview(intValue);
        return Unit.INSTANCE;
    }

    public  HidePersonalPreviewReference(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }
}
