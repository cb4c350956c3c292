/*
 * Flow collector that keeps only the latest value by writing each emitted value into a shared
 * holder, replacing the one before it.
 */
package ir.tapsell.plus;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ValueHolderEmitter implements FlowCollector {
    public final SerializableHolders.GenericHolder holder;

    public ValueHolderEmitter(SerializableHolders.GenericHolder genericHolder) {
        this.holder = genericHolder;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        this.holder.value = value;
        return Unit.INSTANCE;
    }
}
