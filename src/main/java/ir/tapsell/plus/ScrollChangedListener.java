/*
 * Forwards every scroll change reported by a view tree observer to the owner's handleScroll; it
 * receives calls only while registered with that observer.
 */
package ir.tapsell.plus;

import android.view.ViewTreeObserver;

public final class ScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {
    public final ScrollWatcher owner;

    public ScrollChangedListener(ScrollWatcher owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrollChanged() {
        owner.handleScroll();
    }
}
