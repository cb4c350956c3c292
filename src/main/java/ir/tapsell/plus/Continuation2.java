package ir.tapsell.plus;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

/**
 * Continuation that turns a result into a further task.
 *
 * @param <TResult>
 * @param <TContinuationResult>
 */
public interface Continuation2<TResult, TContinuationResult> {
    @NonNull
    Task<TContinuationResult> then(TResult result) throws Exception;
}
