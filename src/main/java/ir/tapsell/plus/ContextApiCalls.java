package ir.tapsell.plus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** Calls of newer APIs kept apart from their callers, which check the SDK level first. */
public final class ContextApiCalls {
    private ContextApiCalls() {
    }

    /** Starts a foreground service (API 26). */
    public static void startForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    /** Registers an app-internal receiver: on API 33 a receiver must say whether it is exported. */
    public static void registerNotExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
