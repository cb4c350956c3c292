/*
 * Callback that receives a single boolean whenever the watched value changes.
 */
package ir.tapsell.plus;

public interface BooleanCallback {
    void onChanged(boolean value);
}
