package ir.tapsell.plus;

import kotlin.Unit;

public final class ValueHolderEmitter implements FlowCollector {
    public final SerializableHolders.GenericHolder holder;

    public ValueHolderEmitter(SerializableHolders.GenericHolder genericHolder) {
        this.holder = genericHolder;
    }

    @Override // ir.tapsell.plus.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        this.holder.value = value;
        return Unit.INSTANCE;
    }
}
