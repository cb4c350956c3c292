package ir.tapsell.plus;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/** A period segment was picked: stores its key in periodKey, then runs the section's reload. */
public final class PeriodSelectionHandler extends Lambda implements Function1 {
    public final Ref.ObjectRef periodKey;
    public final List periods;
    public final Ref.ObjectRef reload;

    public PeriodSelectionHandler(Ref.ObjectRef periodKey, List periods, Ref.ObjectRef reload) {
        super(1);
        this.periodKey = periodKey;
        this.periods = periods;
        this.reload = reload;
    }

    @Override
    public final Object invoke(Object index) {
        this.periodKey.element = this.periods.get(((Number) index).intValue());
        Object action = this.reload.element;
        if (action != null) {
            ((Function0) action).invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
