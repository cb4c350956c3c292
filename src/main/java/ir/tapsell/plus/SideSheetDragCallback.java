/*
 * Drag callback for a right-edge side sheet. It limits the sheet to horizontal movement between
 * the expanded offset and the parent width, and keeps a coplanar sibling's right margin in step
 * with the sheet's left edge. On release it picks expanded or hidden and starts settling there.
 * Positions come from the SideSheetBehavior and its sheet delegate, which must be a RightSheetEdge
 * for the casts to hold.
 */
package ir.tapsell.plus;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.math.MathUtils;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.WeakReference;

public final class SideSheetDragCallback extends ViewDragHelper.Callback {
    public final SideSheetBehavior behavior;

    public SideSheetDragCallback(SideSheetBehavior sideSheetBehavior) {
        this.behavior = sideSheetBehavior;
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final int clampViewPositionHorizontal(View view, int i, int i2) {
        int parentWidth;
        parentWidth = this.behavior.parentWidth;
        // Example: expanded offset 200 and parent width 1080 turn a proposed left of 50 into 200,
        // and 1200 into 1080.
        return MathUtils.clamp(i, this.behavior.getExpandedOffset(), parentWidth);
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final int clampViewPositionVertical(View view, int i, int i2) {
        // Returning the current top keeps the sheet from moving vertically.
        return view.getTop();
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final int getViewHorizontalDragRange(View view) {
        int parentWidth;
        parentWidth = this.behavior.parentWidth;
        return parentWidth;
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final void onViewDragStateChanged(int i) {
        // 1 = dragging
        if (i == 1) {
            // A sheet that is not draggable keeps its current state even while the helper reports
            // dragging.
            if (this.behavior.draggable) {
                this.behavior.setStateInternal(1);
            }
        }
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final void onViewPositionChanged(View view, int i, int i2, int i3, int i4) {
        View coplanarSiblingView = this.behavior.getCoplanarSiblingView();
        if (coplanarSiblingView != null) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) coplanarSiblingView.getLayoutParams();
            if (layoutParams != null) {
                ValueSource valueSource = this.behavior.sheetDelegate;
                int left = view.getLeft();
                view.getRight();
                int parentWidth = ((RightSheetEdge) valueSource).behavior.getParentWidth();
                if (left <= parentWidth) {
                    // Example: parent width 1080 and sheet left 780 give a right margin of 300,
                    // leaving the sibling beside the visible sheet; a left past the parent width
                    // keeps the old margin, but the params are still reapplied.
                    layoutParams.rightMargin = parentWidth - left;
                }
                coplanarSiblingView.setLayoutParams(layoutParams);
            }
        }
        // Reports the new left edge i to slide listeners after the sibling has been adjusted.
        this.behavior.dispatchOnSlide(view, i);
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final void onViewReleased(View view, float f, float f2) {
        SideSheetBehavior sideSheetBehavior = this.behavior;
        RightSheetEdge sheetEdge = (RightSheetEdge) sideSheetBehavior.sheetDelegate;
        // 3 = expanded, 5 = hidden
        int i = 3;
        // Any leftward release velocity keeps the target expanded.
        if (f < 0.0f) {
            sheetEdge.getClass();
        } else {
            sheetEdge.getClass();
            float right = view.getRight();
            SideSheetBehavior edgeBehavior = sheetEdge.behavior;
            // Past the hide threshold, the sheet hides on a mostly horizontal fling with f above
            // the significant threshold, or when left is beyond half the open range.
            if (Math.abs(edgeBehavior.getHideFriction() * f + right) > edgeBehavior.getHideThreshold()) {
                // Example: parent width 1000 and expanded offset 200 put the midpoint at 400, so
                // once past the hide threshold a release with left 450 hides even without a fling.
                if (Math.abs(f) > Math.abs(f2) && f > edgeBehavior.getSignificantVelocityThreshold()
                        || view.getLeft() > (edgeBehavior.getParentWidth() - sheetEdge.getExpandedOffset()) / 2) {
                    i = 5;
                }
            } else if (f == 0.0f || !(Math.abs(f) > Math.abs(f2))) {
                int left = view.getLeft();
                if (Math.abs(left - sheetEdge.getExpandedOffset()) >= Math.abs(left - edgeBehavior.getParentWidth())) {
                    i = 5;
                }
            } else {
                i = 5;
            }
        }
        sideSheetBehavior.startSettling(view, i, sideSheetBehavior.shouldSkipSmoothAnimation());
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final boolean tryCaptureView(View view, int i) {
        WeakReference weakReference;
        SideSheetBehavior sideSheetBehavior = this.behavior;
        // A sheet already in state 1 is not captured again, and only the view held in viewRef can
        // be captured.
        if (sideSheetBehavior.state != 1) {
            weakReference = sideSheetBehavior.viewRef;
            if (weakReference != null && weakReference.get() == view) {
                return true;
            }
        }
        return false;
    }
}
