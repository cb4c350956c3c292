/*
 * Turns a completed Task into the next result; then may throw any exception.
 */
package ir.tapsell.plus;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

public interface TaskContinuation<TResult, TContinuationResult> {
    TContinuationResult then(@NonNull Task<TResult> task) throws Exception;
}
