/*
 * Hierarchy listener for a ChipGroup. When a Chip is added directly to that group, it ensures the
 * chip has an id and passes it to chipGroup.h.a. On removal it passes the chip to chipGroup.h.j.
 * It then forwards every event, chip or not, to an optional delegate.
 */
package ir.tapsell.plus;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class ChipGroupChildListener implements ViewGroup.OnHierarchyChangeListener {
    public final ChipGroup chipGroup;
    /**
     * May be null. When set, it receives each event after the group's own handling.
     */
    public ViewGroup.OnHierarchyChangeListener delegateListener;

    public ChipGroupChildListener(ChipGroup chipGroup) {
        this.chipGroup = chipGroup;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        if (parent == chipGroup && child instanceof Chip) {
            // Chips need an id to be tracked by the group's check state.
            if (child.getId() == View.NO_ID) {
                child.setId(ViewCompat.generateViewId());
            }
            chipGroup.h.a((Chip) child);
        }
        if (delegateListener != null) {
            delegateListener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        if (parent == chipGroup && child instanceof Chip) {
            chipGroup.h.j((Chip) child);
        }
        if (delegateListener != null) {
            delegateListener.onChildViewRemoved(parent, child);
        }
    }
}
