/*
 * Callback pair for an ad being opened and being closed.
 */
package ir.tapsell.plus;

public interface AdVisibilityListener {

    void onOpened();

    void onClosed();
}
