/*
 * Wraps an Intent and a LifecycleFragment so that launching starts the Intent for a result with
 * request code 2, or does nothing when no Intent was given.
 */
package ir.tapsell.plus;

import android.content.Intent;

public final class ActivityResultRequest extends RedirectAction {
    public final LifecycleFragment activity;
    public final Intent intent;

    public ActivityResultRequest(Intent intent, LifecycleFragment lifecycleFragment) {
        super(0);
        this.intent = intent;
        this.activity = lifecycleFragment;
    }

    @Override // ir.tapsell.plus.RedirectAction
    public final void launch() {
        Intent intent = this.intent;
        if (intent != null) {
            this.activity.startActivityForResult(intent, 2);
        }
    }
}
