/*
 * Single-method callback, onComplete, that takes no arguments and returns nothing.
 */
package ir.tapsell.plus;

public interface VoidCallback {
    void onComplete();
}
