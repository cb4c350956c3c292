package ir.tapsell.plus;

import androidx.annotation.NonNull;

public interface TaskContinuation<TResult, TContinuationResult> {
    TContinuationResult then(@NonNull Task<TResult> task) throws Exception;
}
