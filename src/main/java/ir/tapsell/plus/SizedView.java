/*
 * Read access to a view's current size, minimum size and layout params.
 */
package ir.tapsell.plus;

import android.view.ViewGroup;

public interface SizedView {
    int getHeight();

    ViewGroup.LayoutParams getLayoutParams();

    int getMinHeight();

    int getMinWidth();

    int getWidth();
}
