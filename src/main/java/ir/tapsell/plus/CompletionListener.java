/*
 * Declares a no-argument completion callback, marked SdkInternal.
 */
package ir.tapsell.plus;

@SdkInternal
public interface CompletionListener {
    @SdkInternal
    void onComplete();
}
