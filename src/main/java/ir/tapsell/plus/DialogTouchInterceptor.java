/*
 * Intercepts touches on a dialog's window and turns those that land outside the content view into
 * outside touches for the dialog. The constructor captures the left and top insets and the scaled
 * window touch slop. onTouch recomputes the content bounds on every event and leaves touches
 * inside them unconsumed.
 */
package ir.tapsell.plus;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class DialogTouchInterceptor implements View.OnTouchListener {
    public final int leftInset;
    public final int topInset;
    public final int windowTouchSlop;
    public final Dialog dialog;

    public DialogTouchInterceptor(@NonNull Dialog dialog, @NonNull Rect insets) {
        this.dialog = dialog;
        this.leftInset = insets.left;
        this.topInset = insets.top;
        // The slop is used only on API levels below 28, to push the rewritten event past the
        // window edge.
        this.windowTouchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(@NonNull View v, @NonNull MotionEvent e) {
        View findViewById = v.findViewById(android.R.id.content);
        // Bounds are the content view's frame shifted by the insets; for example, left 0, inset 16
        // and width 300 give an x range of 16 to 316.
        int left = findViewById.getLeft() + this.leftInset;
        int right = left + findViewById.getWidth();
        int top = findViewById.getTop() + this.topInset;
        int bottom = top + findViewById.getHeight();
        if (!new RectF(left, top, right, bottom).contains(e.getX(), e.getY())) {
            // Touches outside the content are passed to the dialog as outside touches
            MotionEvent outsideEvent = MotionEvent.obtain(e);
            // Action 1 is ACTION_UP, and it is rewritten as ACTION_OUTSIDE (4).
            if (e.getAction() == 1) {
                outsideEvent.setAction(4);
            }

            if (Build.VERSION.SDK_INT < 28) {
                // On these levels the event becomes ACTION_DOWN (0), placed one pixel beyond the
                // slop above and to the left of the origin so that it lies outside the window.
                outsideEvent.setAction(0);
                int slop = this.windowTouchSlop;
                outsideEvent.setLocation(-slop - 1, -slop - 1);
            }

            // This runs for every outside event, including down and move events, not only for the
            // final release.
            v.performClick();
            return this.dialog.onTouchEvent(outsideEvent);
        } else {
            // Returning false lets touches inside the content reach the views normally.
            return false;
        }
    }
}
