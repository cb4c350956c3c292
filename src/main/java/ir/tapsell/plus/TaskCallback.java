/*
 * A single-method callback that receives a TaskResult, which is annotated as non-null.
 */
package ir.tapsell.plus;

import androidx.annotation.NonNull;

public interface TaskCallback {
    void onResult(@NonNull TaskResult taskResult);
}
