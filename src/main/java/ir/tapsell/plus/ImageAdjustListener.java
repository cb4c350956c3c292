/*
 * Hierarchy listener for a ViewGroup that turns on adjustViewBounds for each ImageView child as it
 * is added. Other child types and removals are left alone.
 */
package ir.tapsell.plus;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class ImageAdjustListener implements ViewGroup.OnHierarchyChangeListener {
    public ImageAdjustListener() {
    }

    @Override
    public final void onChildViewAdded(View view, View view2) {
        // Only ImageView children are changed.
        if (view2 instanceof ImageView) {
            ((ImageView) view2).setAdjustViewBounds(true);
        }
    }

    @Override
    public final void onChildViewRemoved(View view, View view2) {
    }
}
