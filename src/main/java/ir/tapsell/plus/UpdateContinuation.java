/*
 * Continuation that resumes a receive on a SelectChannel. invokeSuspend records the resumed value,
 * flags the label, and calls awaitReceive again with this continuation. It passes the suspended
 * marker straight through or wraps a finished result in Result3.
 */
package ir.tapsell.plus;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class UpdateContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final SelectChannel channel;

    public UpdateContinuation(SelectChannel selectChannel, Continuation continuation) {
        super(continuation);
        this.channel = selectChannel;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        AtomicLongFieldUpdater atomicLongFieldUpdater = SelectChannel.STATE_UPDATER;
        Object outcome = this.channel.awaitReceive(null, 0, 0L, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result3(outcome);
    }
}
