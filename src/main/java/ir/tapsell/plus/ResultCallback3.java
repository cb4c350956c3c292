/*
 * Splits a single result callback into onSuccess and onFailure according to the result's Status.
 */
package ir.tapsell.plus;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

public abstract class ResultCallback3<R extends Result2> implements ResultListener<R> {
    public ResultCallback3() {}

    @Override
    @SdkInternal
    public final void onResult(@NonNull R result) {
        Status status = result.getStatus();
        // Successful results go to onSuccess and are not released here.
        if (status.isSuccess()) {
            onSuccess(result);
            return;
        }
        // After onFailure, a ReleasableResult is released; a RuntimeException from release is
        // logged and swallowed so onResult still returns normally.
        onFailure(status);
        if (result instanceof ReleasableResult) {
            try {
                ((ReleasableResult) result).release();
            } catch (RuntimeException e) {
                Log.w("ResultCallbacks", "Unable to release ".concat(String.valueOf(result)), e);
            }
        }
    }
    public abstract void onFailure(@NonNull Status status);
    public abstract void onSuccess(@NonNull R result);

    public ResultCallback3(int unused) {}
}
