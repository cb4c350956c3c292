/*
 * Receives an ad load outcome: the AdResult on success or the exception on failure.
 */
package ir.tapsell.plus;

public interface LoadCallback {
    void onSuccess(AdResult ad);

    void onFailure(Exception ex);
}
