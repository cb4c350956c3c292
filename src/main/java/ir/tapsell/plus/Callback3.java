/*
 * Declares a callback with no arguments and no result, invoked through onEvent.
 */
package ir.tapsell.plus;

public interface Callback3 {
    void onEvent();
}
