/*
 * Starts an activity for a result from either an Activity or an AndroidX Fragment, with the host
 * kind fixed at construction. The constructor stores the intent, host and request code, and launch
 * later passes them to the matching startActivityForResult.
 */
package ir.tapsell.plus;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

public final class ActivityResultStarter extends ActionBase {

    /**
     * 0 means target is an Activity; any other value makes launch treat it as a Fragment.
     */
    public final int targetType;
    public final Intent intent;
    public final Object target;
    public final int requestCode;

    public ActivityResultStarter(Intent intent, Object target, int requestCode, int i) {
        super(0);
        this.targetType = i;
        this.intent = intent;
        this.target = target;
        this.requestCode = requestCode;
    }

    @Override
    public final void launch() {
        switch (targetType) {
            case 0:
                // A null intent makes launch do nothing; a target whose type does not match
                // targetType fails with ClassCastException.
                if (intent != null) {
                    ((Activity) target).startActivityForResult(intent, requestCode);
                    return;
                }
                return;
            default:
                if (intent != null) {
                    ((Fragment) target).startActivityForResult(intent, requestCode);
                    return;
                }
                return;
        }
    }

}
