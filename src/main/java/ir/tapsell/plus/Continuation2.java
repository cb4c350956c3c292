package ir.tapsell.plus;

import androidx.annotation.NonNull;

/**
 * Continuation that turns a result into a further task.
 *
 * @param <TResult>
 * @param <TContinuationResult>
 */
public interface Continuation2<TResult, TContinuationResult> {
    @NonNull
    PendingTask<TContinuationResult> then(TResult result) throws Exception;
}
