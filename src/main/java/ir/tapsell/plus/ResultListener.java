/*
 * Callback that receives a PendingRequest of any result type.
 */
package ir.tapsell.plus;

public interface ResultListener {
    void onResult(PendingRequest<?> request);
}
