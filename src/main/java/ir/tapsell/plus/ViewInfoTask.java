/*
 * Signal task that passes the view, the activity and a text flag to the inherited reflected
 * method, then stores the returned values in the shared signals.
 */
package ir.tapsell.plus;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.internal.client.zzbe;

import java.lang.reflect.InvocationTargetException;

public final class ViewInfoTask extends SignalTask {
    public final Activity activity;
    public final View view;

    public ViewInfoTask(SignalProvider signalProvider, String str, String str2, SignalRecord signalRecord, int i, int i2, View view2, Activity activity2) {
        super(
                signalProvider,
                "s0uE9hdlawP+tYGHYSI6i0EWhWy7Tdc9XW5A0finsHWGrmLjBRDuDmlHo7fmD8mf",
                "0+4i1BfON/tZfr/zJSlwHIdubE7ug8Met8dVp0E6y4I=",
                signalRecord,
                i,
                62
        );
        this.view = view2;
        this.activity = activity2;
    }

    @Override
    public final void collectSignal() throws IllegalAccessException, InvocationTargetException {
        View view2 = this.view;
        // Without a view nothing is collected, and the signals keep their earlier values.
        if (view2 == null) {
            return;
        }
        // The flag is passed to the method and is also used below to decide whether a third value
        // is read.
        Boolean bool = (Boolean) zzbe.zzc().a(AdFlags.VIEW_TEXT_SIGNAL_ENABLED);
        boolean booleanValue = bool.booleanValue();

        // The casts require two Longs in the result, plus a String at index 2 when the flag is on.
        Object[] objArr = (Object[]) this.method.invoke(null, view2, this.activity, bool);
        // The two or three values are written together under the signals lock.
        synchronized (this.signals) {
            this.signals.setViewValue((Long) objArr[0]);
            this.signals.setViewSecondValue((Long) objArr[1]);
            if (booleanValue) {
                this.signals.setViewText((String) objArr[2]);
            }
        }
    }
}
