/*
 * Wraps an upstream flow so that each collection goes through a ConflatedFlowCollector, which is
 * handed this flow and the downstream collector. A new holder is made per collect call, so
 * separate collections share no state.
 */
package ir.tapsell.plus;

public final class ConflatedFlow implements Flow2 {
    public final Flow2 upstream;
    public final KeyGetter getKey;
    public final MergeFunction merge;

    public ConflatedFlow(Flow2 upstream, KeyGetter getKey, MergeFunction merge) {
        this.upstream = upstream;
        this.getKey = getKey;
        this.merge = merge;
    }

    @Override
    public final Object collect(ValueCollector flowCollector, SuspendContinuation continuation) {
        SerializableHolders.GenericHolder holder = new SerializableHolders.GenericHolder<>(0);
        // The holder starts at the null-marker sentinel rather than Java null.
        holder.value = SentinelValues.nullMarker;
        Object objCollect = this.upstream.collect(new ConflatedFlowCollector(this, holder, flowCollector), continuation);
        // A suspension is passed straight back to the caller. Otherwise the result is the unit
        // value.
        if (objCollect == CoroutineState.COROUTINE_SUSPENDED) {
            return objCollect;
        }
        return UnitValue.INSTANCE;
    }
}
