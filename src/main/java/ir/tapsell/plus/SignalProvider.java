/*
 * Contract for producing signal strings from a context, a view and an activity, and for recording
 * touches, measurements, stack traces and views. The tag, view, activity and touch event may be
 * null, so callers can omit them.
 */
package ir.tapsell.plus;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

public interface SignalProvider {

    String collectSignals(Context context, @Nullable String tag, @Nullable View view);

    String collectSignalsWithActivity(Context context, @Nullable String tag,
                                      @Nullable View view, @Nullable Activity activity);

    String getAppSignals(Context context);

    String getDeviceSignals(Context context);

    String collectViewSignals(Context context, @Nullable View view, @Nullable Activity activity);

    void recordTouch(@Nullable MotionEvent event);

    @Deprecated
    void recordMeasurement(int x, int y, int z);

    void recordStackTrace(StackTraceElement[] stackTrace);

    void recordView(@Nullable View view);
}
