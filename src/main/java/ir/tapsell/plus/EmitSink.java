package ir.tapsell.plus;

import java.util.Collection;
import kotlin.Unit;

/**
 * Kind 0 appends each emitted value to a Collection target. Any other kind passes it to the
 * holder's latestData.set as FirebaseSessionsData.
 */
public final class EmitSink implements FlowCollector {
    public final int kind;
    public final Object target;

    public EmitSink(Object value, int i) {
        this.kind = i;
        this.target = value;
    }

    @Override // ir.tapsell.plus.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                ((Collection) this.target).add(obj);
                return Unit.INSTANCE;
            default:
                ((SessionDataHolder) this.target).latestData.set((FirebaseSessionsData) obj);
                return Unit.INSTANCE;
        }
    }
}
