/*
 * Completion handler for a child job: whenever it fires, with or without a cause, it reports the
 * child as done to the owning job, passing the finishing state, child handle and state captured at
 * construction.
 */
package ir.tapsell.plus;

import kotlin.Unit;

public final class ResumeOnCancel extends CompletionHandlerBase {
    public final JobCore owner;
    public final ChildJobHandle value;
    public final Object state;
    public final JobFinishing continuation;

    public ResumeOnCancel(JobCore jobCore, JobFinishing jobFinishing, ChildJobHandle childJobHandle, Object obj) {
        super(0);
        this.owner = jobCore;
        this.continuation = jobFinishing;
        this.value = childJobHandle;
        this.state = obj;
    }

    @Override // ir.tapsell.plus.CompletionHandlerBase
    public final void handleCause(Throwable th) {
        JobCore.onChildDone(this.owner, this.continuation, this.value, this.state);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to Throwable, so null passes but any other type throws
        // ClassCastException.
        handleCause((Throwable) obj);
        return Unit.INSTANCE;
    }
}
