/*
 * Refreshes an ad manager's view state when run. It collects the root view, both view maps and the
 * scale type from the manager, then passes them to the interaction handler with the stored animate
 * flag.
 */
package ir.tapsell.plus;

import android.view.View;
import android.widget.ImageView;

import java.util.Map;

public final class ViewUpdateRunnable
  implements Runnable {
    public final AdManager target;
    public final boolean animate;

    public ViewUpdateRunnable(final AdManager target, final boolean animate) {
        this.target = target;
        this.animate = animate;
    }

    @Override
    public final void run() {
        final AdManager target = this.target;
        final boolean animate = this.animate;
        final View view = target.adViewHolder.zzf();
        final Map viewMap = target.adViewHolder.zzl();
        final Map otherViewMap = target.adViewHolder.zzm();
        final ImageView.ScaleType scaleType = target.getScaleType();
        // The values are read when run() executes, not at construction, so the handler sees the
        // view holder's current state.
        target.interactionHandler.processView(null, view, viewMap, otherViewMap, animate, scaleType, 0);
    }
}
