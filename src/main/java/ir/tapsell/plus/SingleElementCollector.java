/*
 * Collects a flow that may produce at most one value and stores that value in a shared holder.
 */
package ir.tapsell.plus;

public final class SingleElementCollector implements FlowValueCollector {

    public final SerializableHolders.GenericHolder holder;

    public SingleElementCollector(SerializableHolders.GenericHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object emit(Object value, CoroutineContinuation continuation) {
        SerializableHolders.GenericHolder genericHolder = this.holder;
        // The holder must start at SentinelValues.nullMarker. Emitting A then B stores A and
        // throws on B, because the holder no longer holds the marker.
        if (genericHolder.value != SentinelValues.nullMarker) {
            throw new IllegalArgumentException("Flow has more than one element");
        }
        genericHolder.value = value;
        return VoidResult.INSTANCE;
    }
}
