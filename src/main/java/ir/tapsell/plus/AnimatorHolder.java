/*
 * A mutable holder for a single Animator, which stays null until assigned.
 */
package ir.tapsell.plus;

import android.animation.Animator;

public final class AnimatorHolder {
    public Animator animator;
}
