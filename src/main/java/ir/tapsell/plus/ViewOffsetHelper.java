package ir.tapsell.plus;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Utility helper for moving a {@link View} around using
 * {@link ViewCompat#offsetTopAndBottom(View, int)} and
 * {@link ViewCompat#offsetLeftAndRight(View, int)}.
 */
public final class ViewOffsetHelper {

    public final View view;

    /**
     * Layout positions that the offsets are measured from.
     */
    public int layoutTop;
    public int layoutLeft;
    public int topOffset;
    public int leftOffset;

    public boolean verticalOffsetEnabled = true;
    public boolean horizontalOffsetEnabled = true;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    /**
     * Apply the offsets into the view.
     */
    public final void applyOffsets() {
        // Now offset us correctly
        ViewCompat.offsetTopAndBottom(view, topOffset - (view.getTop() - layoutTop));
        // Moves only by the gap between the wanted and the current offset, so repeated calls don't
        // add up. For example, layoutLeft 10, getLeft 15 and leftOffset 8 shift the view by 3.
        ViewCompat.offsetLeftAndRight(view, leftOffset - (view.getLeft() - layoutLeft));
    }

    /**
     * Set the top and bottom offset for this {@link ViewOffsetHelper}'s view.
     *
     * @param offset the offset in px.
     * @return true if the offset has changed
     */
    public final boolean setTopAndBottomOffset(int offset) {
        // Returns false without moving the view when vertical offsets are off or the value is
        // unchanged.
        if (verticalOffsetEnabled && topOffset != offset) {
            topOffset = offset;
            applyOffsets();
            return true;
        }
        return false;
    }
}
