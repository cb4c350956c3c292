package ir.tapsell.plus;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** True for the column whose index the selection holder holds now. */
public final class IsSelected extends Lambda implements Function1 {
    public final jp3.f selection;

    public IsSelected(jp3.f selection) {
        super(1);
        this.selection = selection;
    }

    @Override
    public final Object invoke(Object i) {
        return ((Number) i).intValue() == this.selection.a;
    }
}
