/*
 * Animator listener tied to a snackbar. When an animation ends it calls the bar's r method for
 * every variant. When one starts, only variant 0 calls animateContentIn on the bar's j field,
 * using values derived from c_3 and a_4.
 */
package ir.tapsell.plus;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarAnimationListener extends AnimatorListenerAdapter {
    // Selects which of the bar's animations this listener serves.
    public final int variant;
    public final BaseTransientBottomBar snackbar;

    public SnackbarAnimationListener(BaseTransientBottomBar baseTransientBottomBar, int i) {
        super();
        this.variant = i;
        this.snackbar = baseTransientBottomBar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Both branches make the same call, so the variant does not change the end behaviour.
        switch (this.variant) {
            case 0:
            default:
                this.snackbar.r();
                break;
            case 1:
                this.snackbar.r();
                break;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Only variant 0 acts; any other value defers to the adapter's default, which does
        // nothing.
        switch (this.variant) {
            case 0:
                BaseTransientBottomBar baseTransientBottomBar = this.snackbar;
                // Passes c_3 - a_4 first and a_4 second; for example, c_3 = 250 and a_4 = 180 give
                // (70, 180).
                baseTransientBottomBar.j.animateContentIn(baseTransientBottomBar.c_3 - baseTransientBottomBar.a_4, baseTransientBottomBar.a_4);
                break;
            default:
                super.onAnimationStart(animator);
                break;
        }
    }
}
