/*
 * Kotlin function reference bound to a ChatFragment receiver. invoke unboxes its Number argument
 * to an int, calls showPersonalPreview with it and returns Unit.
 */
package ir.tapsell.plus;

import ir.lorritor.bourse.ui.chat.ChatFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ShowPersonalPreviewFunction extends FunctionReferenceImpl implements Function1 {
    public ShowPersonalPreviewFunction(int arity, Object obj, Class cls, String str, String str2, int flags) {
        super(arity, obj, cls, str, str2, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        // Any Number is accepted. intValue truncates a Double, so 3.9 becomes 3.
        int intValue = ((Number) obj).intValue();
        ((ChatFragment) this.receiver).showPersonalPreview(intValue);
        return Unit.INSTANCE;
    }
}
