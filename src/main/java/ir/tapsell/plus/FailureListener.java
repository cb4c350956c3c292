package ir.tapsell.plus;

import androidx.annotation.Nullable;

/** Listener notified of a failure. */
public interface FailureListener {
    /**
     * Called when an operation fails.
     *
     * @param e The exception that caused the failure; may be null.
     */
    void onFailure(@Nullable Exception e);
}
