/*
 * Filter that accepts every activity, whatever activity and integer are passed in.
 */
package ir.tapsell.plus;

import android.app.Activity;

public final class ActivityCallback implements ActivityMonitor.Filter {

    @Override
    public final boolean shouldHandle(Activity activity, int v) {
        return true;
    }
}
