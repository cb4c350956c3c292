/*
 * Reports three separate boolean states: active, paused and visible.
 */
package ir.tapsell.plus;

public interface StateProbe {
    boolean isActive();

    boolean isPaused();

    boolean isVisible();
}
