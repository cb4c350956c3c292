/*
 * Deferred action that hands the saved Bundle to the lifecycle helper's delegate for state
 * restoration when it is executed. getType returns 1 to identify this kind of action.
 */
package ir.tapsell.plus;

import android.os.Bundle;

public final class BundleAction implements DeferredAction {
    public final DeferredLifecycle helper;
    public final Bundle savedState;

    public BundleAction(DeferredLifecycle deferredLifecycle, Bundle bundle) {
        this.helper = deferredLifecycle;
        this.savedState = bundle;
    }

    @Override // ir.tapsell.plus.DeferredAction
    public final void execute() {
        this.helper.delegate.restoreState(this.savedState);
    }

    @Override // ir.tapsell.plus.DeferredAction
    public final int getType() {
        return 1;
    }
}
