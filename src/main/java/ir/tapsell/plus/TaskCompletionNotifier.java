/*
 * One class fills five listener roles, and the constructor overload picks the role through kind.
 * Kinds 0 to 3 hold one user listener guarded by lock; on completion they check, under the lock,
 * that the listener is still set, then post delivery to the executor outside the lock. clear nulls
 * that listener, so later completions deliver nothing. Kind 4 instead pairs a Continuation2,
 * stored in lock, with a TaskResultSink in listener; it posts on every completion, forwards
 * onSuccess, onFailure and onCanceled to the sink, and its clear throws.
 */
package ir.tapsell.plus;

import java.util.concurrent.Executor;

public final class TaskCompletionNotifier implements CompletionListener, SuccessCallback, FailureListener, CancelListener {
    /**
     * 0 is CancelListener, 1 is m43, 2 is FailureListener, 3 is SuccessCallback and 4 is the
     * continuation pairing; it selects the branch in onComplete and clear.
     */
    public final int kind;
    /**
     * Not final, because clear sets it to null; reads and writes in kinds 0 to 3 happen under
     * lock.
     */
    public Object listener;
    /**
     * A fresh monitor for kinds 0 to 3; for kind 4 it holds the continuation object.
     */
    public final Object lock;
    public final Executor executor;

    /**
     * Overload resolution uses the listener's static type, so the declared type at the call site
     * sets kind.
     */
    public TaskCompletionNotifier(Executor executor, CancelListener listener) {
        this.kind = 0;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public TaskCompletionNotifier(Executor executor, m43 listener) {
        this.kind = 1;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public TaskCompletionNotifier(Executor executor, FailureListener listener) {
        this.kind = 2;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public TaskCompletionNotifier(Executor executor, SuccessCallback listener) {
        this.kind = 3;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public TaskCompletionNotifier(Executor executor, Continuation2 continuation, TaskResultSink status) {
        this.kind = 4;
        this.executor = executor;
        this.lock = continuation;
        this.listener = status;
    }

    private final void clearCompletionListener() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }

    private final void clearFailureListener() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }

    private final void clearSuccessListener() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }

    /**
     * Serves kind 3: it posts only when task.v() is true and the listener is still set.
     */
    private final void notifyCanceled(final hm4 task) {
        if (task.v()) {
            synchronized (this.lock) {
                if (((SuccessCallback) this.listener) == null) {
                    return;
                }
            }
            // The executor runs outside the lock, so delivery never holds the monitor.
            this.executor.execute(new DispatchRunnable(4, this, task));
        }
    }

    /**
     * Serves kind 1: it posts for every completed task while the listener is still set.
     */
    private final void notifyCompleted(final hm4 task) {
        synchronized (this.lock) {
            if (((m43) this.listener) == null) {
                return;
            }
        }
        this.executor.execute(new IndexedRunnable(28, this, task));
    }

    /**
     * Serves kind 2: tasks where v() or t() is true are skipped before the lock is taken.
     */
    private final void notifySuccess(final hm4 task) {
        if (task.v() || task.t()) {
            return;
        }
        synchronized (this.lock) {
            if (((FailureListener) this.listener) == null) {
                return;
            }
        }
        this.executor.execute(new DispatchRunnable(1, this, task));
    }

    @Override
    public final void onComplete(final hm4 task) {
        switch (this.kind) {
            case 0:
                // Kind 0 posts only when task.t() is true.
                if (task.t()) {
                    synchronized (this.lock) {
                        if (((CancelListener) this.listener) == null) {
                            return;
                        }
                    }
                    this.executor.execute(new ListenerRunnable(this, 0));
                    return;
                }
                return;
            case 1:
                notifyCompleted(task);
                return;
            case 2:
                notifySuccess(task);
                return;
            case 3:
                notifyCanceled(task);
                return;
            default:
                // Kind 4 posts with no listener check.
                this.executor.execute(new DispatchRunnable(7, this, task));
                return;
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                synchronized (this.lock) {
                    this.listener = null;
                }
                return;
            case 1:
                clearCompletionListener();
                return;
            case 2:
                clearFailureListener();
                return;
            case 3:
                clearSuccessListener();
                return;
            default:
                // Kind 4 has no listener to drop, so clearing it throws
                // UnsupportedOperationException.
                throw new UnsupportedOperationException();
        }
    }

    /**
     * These three callbacks cast listener to TaskResultSink, which holds only for kind 4; other
     * kinds throw ClassCastException here.
     */
    @Override
    public void onCanceled() {
        ((TaskResultSink) this.listener).cancel();
    }

    @Override
    public void onSuccess(Object value) {
        ((TaskResultSink) this.listener).setResult(value);
    }

    @Override
    public void onFailure(Exception value) {
        ((TaskResultSink) this.listener).setException(value);
    }
}
