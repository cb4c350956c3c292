/*
 * Runnable that applies the enabled flag captured at construction to the target's listener when it
 * runs; a later run repeats the same value.
 */
package ir.tapsell.plus;

public final class TargetEnabledTask implements Runnable {

    public final EventDispatcher2 target;
    public final boolean enabled;

    public TargetEnabledTask(EventDispatcher2 target, boolean enabled) {
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        int version = ImageUtils.version;
        this.target.listener.setEnabled(enabled);
    }
}
