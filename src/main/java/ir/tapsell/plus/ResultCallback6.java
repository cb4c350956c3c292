/*
 * Callback that receives a single CallbackResult through onResult.
 */
package ir.tapsell.plus;

public interface ResultCallback6 {
    void onResult(CallbackResult result);
}
