/*
 * Passes each draw callback of the observed view tree to Glide's Util.x as a DispatchRunnable. The
 * runnable carries this listener, which holds the Glide listener and the view.
 */
package ir.tapsell.plus;

import android.view.View;
import android.view.ViewTreeObserver;

import com.bumptech.glide.util.Util;

public final class ViewDrawListener implements ViewTreeObserver.OnDrawListener {
    public final com.bumptech.glide.manager.c listener;
    public final View view;

    public ViewDrawListener(com.bumptech.glide.manager.c listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public final void onDraw() {
        Util.x(new DispatchRunnable(11, this, this));
    }
}
