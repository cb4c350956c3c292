package ir.tapsell.plus;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/** True for the column whose index the selection holder holds now. */
public final class IsSelected extends Lambda implements Function1 {
    public final Ref.IntRef selection;

    public IsSelected(Ref.IntRef selection) {
        super(1);
        this.selection = selection;
    }

    @Override
    public final Object invoke(Object i) {
        return ((Number) i).intValue() == this.selection.element;
    }
}
