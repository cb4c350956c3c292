/*
 * Reacts to a content change with the action that kind selects: 0 rereads the system haptic
 * feedback setting into the target, 1 invalidates it, 2 sets its cache flag and any other value
 * releases it.
 */
package ir.tapsell.plus;

import android.database.ContentObserver;
import android.provider.Settings;

public final class ObserverDispatcher extends ContentObserver {
    public final int kind;
    public final Object target;

    public ObserverDispatcher(Object target, int kind) {
        // No handler is passed, so onChange runs on the thread that delivers the notification.
        super(null);
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onChange(boolean selfChange) {
        switch (kind) {
            case 0: {
                HapticFeedback2 feedback = (HapticFeedback2) target;
                feedback.hapticEnabled = Settings.System.getInt(feedback.context.getContentResolver(), "haptic_feedback_enabled", 0) == 1;
                break;
            }
            case 1: {
                ((ChartRefresher) target).invalidate();
                break;
            }
            case 2: {
                ((BooleanFlag) target).cacheInvalidated.set(true);
                break;
            }
            default: {
                ((Releasable) target).release();
            }
        }
    }
}
