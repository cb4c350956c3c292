package ir.tapsell.plus;

import android.widget.Toast;

/** Delayed task of Helpers; kind 18 cancels the toast Helpers.showToast showed, ending it early. */
public final class CancelToastTask implements Runnable {
    public final Object target;
    public final int kind;

    public CancelToastTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 18) {
            ((Toast) target).cancel();
        }
    }
}
