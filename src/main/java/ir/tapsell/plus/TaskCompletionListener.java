/*
 * Completion listener that clears the handler's pending work and then forwards the task's outcome:
 * the result on success, null to the service callback on cancel, and the exception on any other
 * failure.
 */
package ir.tapsell.plus;

public final class TaskCompletionListener implements ActionListener
{
    public final TaskHandler handler;
    public final ResultCallback5 taskSource;
    public final ServiceRef service;
    
    public TaskCompletionListener(final TaskHandler handler, final ResultCallback5 taskSource, final ServiceRef service) {
        this.handler = handler;
        this.taskSource = taskSource;
        this.service = service;
    }
    
    @Override
    public final void onComplete(final Task task) {
        // A null token makes the handler drop every pending callback and message, so nothing still
        // queued there runs after the task finishes.
        this.handler.removeCallbacksAndMessages(null);
        final ResultCallback5 taskSource = this.taskSource;
        if (task.isSuccessful()) {
            taskSource.setResult(task.getResult());
            return;
        }
        // A cancelled task skips taskSource entirely and reports null through the service
        // callback.
        if (task.isCanceled()) {
            this.service.callback.onResult(null);
            return;
        }
        final Exception exception = task.getException();
        taskSource.setException(exception);
    }
}
