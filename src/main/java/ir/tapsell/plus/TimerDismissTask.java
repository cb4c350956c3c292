package ir.tapsell.plus;

import android.app.AlertDialog;

import androidx.webkit.WebViewCompat;

import com.google.android.gms.ads.internal.overlay.zzm;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The constructor picks the mode. Kind 0 dismisses a dialog; kind 1 ends an OMID JS session.
 */
public final class TimerDismissTask extends TimerTask {
    public final Object target;
    public final Timer timer;
    public final Object callback;
    public final int kind;

    public TimerDismissTask(AlertDialog alertDialog, Timer timer, zzm zzmVar) {
        super();
        this.kind = 0;
        this.target = alertDialog;
        this.timer = timer;
        this.callback = zzmVar;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((AlertDialog) this.target).dismiss();
                // Cancelling the timer stops further runs. The overlay callback is optional and
                // skipped when null.
                this.timer.cancel();
                zzm overlay = (zzm) this.callback;
                if (overlay != null) {
                    overlay.zzb();
                    return;
                }
                return;
            default:
                // The listener is removed before the result is set to true, so anything awaiting
                // the result sees true only after removal.
                WebViewCompat.removeWebMessageListener(((OmidJsSession) this.target).webView, "omidJsSessionService");
                ((SettableResult) this.callback).set(true);
                this.timer.cancel();
                return;
        }
    }

    public TimerDismissTask(OmidJsSession omidJsSession, SettableResult settableResult, Timer timer) {
        super();
        this.kind = 1;
        this.callback = settableResult;
        this.timer = timer;
        this.target = omidJsSession;
    }
}
