/*
 * Runs one ValueAnimator per matching state, in the way a state-list animator does. addState
 * records a state spec with its animator and adds a shared listener to that animator. setState
 * picks the first entry whose spec matches, cancels the animator of the previous entry and starts
 * the new one. currentState and currentAnimator record which entry and animator are active.
 */
package ir.tapsell.plus;

import android.animation.ValueAnimator;
import android.util.StateSet;

import androidx.annotation.RestrictTo;

import java.util.ArrayList;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class StateAnimatorController {

    public final ArrayList<StateAnimatorEntry> states = new ArrayList<>();

    public StateAnimatorEntry currentState = null;

    public ValueAnimator currentAnimator = null;

    /**
     * One listener object is added to every animator registered through addState.
     */
    public final SharedAnimatorListener animatorListener = new SharedAnimatorListener(this, 8);

    public final void addState(int[] specs, ValueAnimator animator) {
        StateAnimatorEntry tuple = new StateAnimatorEntry(specs, animator);
        animator.addListener(animatorListener);
        states.add(tuple);
    }

    public final void cancelAnimation() {
        if (currentAnimator != null) {
            // end() jumps the animator to its final value, whereas setState uses cancel(), which
            // leaves it where it stopped.
            currentAnimator.end();
            currentAnimator = null;
        }
    }

    /**
     * Entries are tried in the order they were added, so an earlier, broader spec hides later
     * ones.
     */
    public final void setState(int[] state) {
        StateAnimatorEntry match = null;
        final int count = states.size();
        for (int i = 0; i < count; i++) {
            StateAnimatorEntry tuple = states.get(i);
            if (StateSet.stateSetMatches(tuple.specs, state)) {
                match = tuple;
                break;
            }
        }

        // A state that maps to the same entry leaves its running animator alone instead of
        // restarting it.
        if (match == currentState) {
            return;
        }

        if (currentState != null) {
            if (currentAnimator != null) {
                currentAnimator.cancel();
                currentAnimator = null;
            }
        }

        currentState = match;
        // When no entry matches, the old animator is still cancelled and nothing new starts.
        if (match != null) {
            currentAnimator = match.animator;
            currentAnimator.start();
        }
    }
}
