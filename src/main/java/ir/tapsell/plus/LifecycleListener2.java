/*
 * A pair of callbacks for being told when something has started and when it has stopped.
 */
package ir.tapsell.plus;

public interface LifecycleListener2 {
    void onStarted();

    void onStopped();
}
