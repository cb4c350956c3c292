/*
 * Builds an IllegalStateException whose message describes how an already completed Task finished,
 * keeping the task's exception as the cause.
 */
package ir.tapsell.plus;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;

public final class DuplicateTaskCompletionException extends IllegalStateException {
    @NonNull
    public static IllegalStateException fromCompletedTask(@NonNull Task<?> task) {
        String str;
        // An incomplete task gets a plain IllegalStateException instead, since it has no outcome
        // to describe.
        if (!task.isComplete()) {
            return new IllegalStateException("DuplicateTaskCompletionException can only be created from completed Task.");
        }
        Exception exception = task.getException();
        // Failure is checked first. For example, a successful task with result 5 yields the
        // message "Complete with: result 5" and a null cause.
        if (exception != null) {
            str = "failure";
        } else if (task.isSuccessful()) {
            str = "result ".concat(String.valueOf(task.getResult()));
        } else {
            if (task.isCanceled()) {
                str = "cancellation";
            } else {
                str = "unknown issue";
            }
        }
        return new DuplicateTaskCompletionException("Complete with: ".concat(str), exception);
    }

    public DuplicateTaskCompletionException(String str, Throwable cause) {
        super(str, cause);
    }
}
