package ir.tapsell.plus;

import kotlin.jvm.functions.Function2;

public final class FlowCollectingHost extends StandaloneCoroutine {
    public final Continuation flow;

    public FlowCollectingHost(CoroutineContext coroutineContext, Function2 function2) {
        super(coroutineContext, true, false);
        // The coroutine is only created here. onStart launches it, cancellably, when this
        // coroutine starts.
        this.flow = IntrinsicsKt.createCoroutine(function2, this, this);
    }

    @Override // ir.tapsell.plus.StandaloneCoroutine
    public final void onStart() {
        CancellableKt.startCoroutineCancellable(this.flow, this);
    }
}
