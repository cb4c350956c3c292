package ir.tapsell.plus;

/**
 * Forwards the outcome of a {@link Task} to a {@link TaskBackedFuture}: cancels it, sets its
 * result, or sets its exception.
 */
public final class TaskForwarder implements ActionListener {

    public final TaskBackedFuture completionSource;

    public TaskForwarder(final TaskBackedFuture completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void onComplete(final Task task) {
        final ForwardingFutureBase future = this.completionSource;
        // Cancellation is checked first, so a canceled task never sets a result.
        if (task.isCanceled()) {
            // false: the future is cancelled without interrupting.
            future.cancel(false);
        } else if (task.isSuccessful()) {
            future.set(task.getResult());
        } else {
            final Exception exception = task.getException();
            if (exception == null) {
                // A failed task must carry an exception. Without one this throws and leaves the
                // future unset.
                throw new IllegalStateException();
            }

            future.setException(exception);
        }
    }
}
