package ir.tapsell.plus;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

/** A class with utility methods for handling Task results. */
@SdkInternal
public class TaskUtils {

  /** Sets the callback's result or exception based on the provided status. */
  @SdkInternal
  public static void setVoidResultOrException(
      @NonNull Status status, @NonNull ResultCallback5<Void> callback) {
    // Void callbacks always receive null as their result on success.
    setResultOrException(status, null, callback);
  }

  /**
   * Sets the callback's result or exception based on the provided status. If the status is
   * successful, the provided result is set. Otherwise, the status is converted to an exception and
   * set.
   */
  @SdkInternal
  public static <ResultT> void setResultOrException(
      @NonNull Status status, @Nullable ResultT result, @NonNull ResultCallback5<ResultT> callback) {
    // On failure the result argument is ignored and the status is turned into an exception.
    if (status.isSuccess()) {
      callback.setResult(result);
    } else {
      callback.setException(ApiResults.fromStatus(status));
    }
  }

  @Deprecated
  @NonNull
  @SdkInternal
  public static Task<Void> toVoidTask(@NonNull Task<Boolean> task) {
    // The Boolean result is mapped through IndexedFunction(18).
    return task.continueWith(new IndexedFunction(18));
  }

  /**
   * Tries to set the result or exception on the callback. If the status is successful, the provided
   * result is attempted to be set. Otherwise, the status is converted to an exception and attempted
   * to be set.
   *
   * @return true if the result or exception was successfully set, false otherwise.
   */
  @ResultIgnorabilityUnspecified
  @SdkInternal
  public static <ResultT> boolean trySetResultOrException(
      @NonNull Status status, @Nullable ResultT result, @NonNull ResultCallback5<ResultT> callback) {
    // Success goes to callback.task directly and failure goes through the callback. The return
    // value is whatever that try call reports.
    return status.isSuccess()
        ? callback.task.trySetResult(result)
        : callback.trySetException(ApiResults.fromStatus(status));
  }
}
