/*
 * Callbacks for start, stop, and a bounds change given as left, top, right and bottom edges.
 */
package ir.tapsell.plus;

public interface LayoutCallbacks {
    void onStart();

    void onStop();

    void onBoundsChanged(int left, int top, int right, int bottom);
}
