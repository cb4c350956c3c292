/*
 * Static helpers for the offline notification channel and for registering broadcast receivers.
 * createChannel and getChannel share one channel ID, so once a created channel is registered with
 * the NotificationManager, getChannel returns it. The four register methods differ only in the
 * receiver type they accept, and each passes the same flags value.
 */
package ir.tapsell.plus;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public abstract class NotificationHelper {
    /**
     * The int is the channel importance, passed straight to NotificationChannel.
     */
    public static NotificationChannel createChannel(int i) {
        return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", i);
    }

    public static NotificationChannel getChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("offline_notification_channel");
    }

    public static void initialize() {
    }

    public static void disableBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(false);
    }

    // Flag 4 registers the receiver as not exported.
    public static void registerReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        context.registerReceiver(broadcastReceiver, intentFilter, 4);
    }

    public static void registerInternalReceiver(Context context, MultiModeReceiver multiModeReceiver, IntentFilter intentFilter) {
        context.registerReceiver(multiModeReceiver, intentFilter, 4);
    }

    public static void registerOfflineReceiver(Context context, OfflineReceiver offlineReceiver, IntentFilter intentFilter) {
        context.registerReceiver(offlineReceiver, intentFilter, 4);
    }

    public static void registerPrivateReceiver(Context context, MultiModeReceiver multiModeReceiver, IntentFilter intentFilter) {
        context.registerReceiver(multiModeReceiver, intentFilter, 4);
    }
}
