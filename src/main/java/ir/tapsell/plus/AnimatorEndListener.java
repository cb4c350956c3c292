/*
 * Cancels the host's animator when an animation ends, then forwards the end event, together with
 * the host's animator, to the host's drawable callback.
 */
package ir.tapsell.plus;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final LinearIndeterminateDelegate2 host;

    public AnimatorEndListener(LinearIndeterminateDelegate2 linearIndeterminateDelegate) {
        this.host = linearIndeterminateDelegate;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.host.cancelAnimatorImmediately();
        // The drawable callback is optional, so a null callback just skips the forwarding.
        if (this.host.drawableCallback != null) {
            this.host.drawableCallback.onAnimationEnd(this.host.animator);
        }
    }
}
