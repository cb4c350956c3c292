/*
 * A callback that receives the value of a successful result.
 */
package ir.tapsell.plus;

public interface SuccessCallback<TResult> {
    void onSuccess(TResult value);
}
