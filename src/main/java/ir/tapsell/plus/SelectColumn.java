package ir.tapsell.plus;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * A tapped chart column: stores its index in the shared selection holder, then runs the card's
 * reload (held in reload), which reads the holder and redraws.
 */
public final class SelectColumn extends Lambda implements Function1 {
    public final Ref.IntRef selection;
    public final Ref.ObjectRef reload;

    public SelectColumn(Ref.IntRef selection, Ref.ObjectRef reload) {
        super(1);
        this.selection = selection;
        this.reload = reload;
    }

    @Override
    public final Object invoke(Object index) {
        this.selection.element = ((Number) index).intValue();
        Object action = this.reload.element;
        if (action != null) {
            ((Function0) action).invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
