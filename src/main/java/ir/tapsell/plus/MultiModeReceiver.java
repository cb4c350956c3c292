/*
 * A single BroadcastReceiver type serves several unrelated listeners. The mode fixed at
 * construction picks which branch of onReceive runs, and target holds the object that branch casts
 * and acts on. Branches cover posting a connectivity task, starting a messaging sync once
 * connectivity returns, refreshing connection state, updating a status, dispatching to receivers
 * registered in a zzch, classifying the active network, tracking screen on and off, and reporting
 * capability changes. A target of the wrong type for the mode fails at the cast inside onReceive.
 */
package ir.tapsell.plus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.android.gms.ads.internal.util.zzch;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

/**
 * Broadcast receiver whose reaction depends on the mode it was created with.
 */
public final class MultiModeReceiver extends BroadcastReceiver {

    public final int mode;
    public Object target;

    public MultiModeReceiver() {
        // With this constructor target stays null, so mode 1 does nothing until a target is
        // assigned.
        mode = 1;
    }

    public MultiModeReceiver(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Valid only in mode 1 with a BackgroundSyncTask target. It registers this receiver for
     * connectivity changes through the context in the messaging instance's c field.
     */
    public void registerConnectivityReceiver() {
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)
            || (Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseMessaging", Log.DEBUG))) {
            Log.d("FirebaseMessaging", "Connectivity change received registered");
        }
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        ((FirebaseMessaging) ((BackgroundSyncTask) target).messaging).c.registerReceiver(this, filter);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (mode) {
            case 0: {
                com.bumptech.glide.manager.j monitor = (com.bumptech.glide.manager.j) target;
                // Mode 0 does no work on the broadcast thread; it builds a ConnectivityTask for
                // the target and hands it to the executor in j.g.
                ConnectivityTask task = new ConnectivityTask(monitor, 2);
                com.bumptech.glide.manager.j.g.execute(task);
                break;
            }
            case 1: {
                BackgroundSyncTask syncTask = (BackgroundSyncTask) target;
                // Until the task reports connectivity, nothing happens and the receiver stays
                // registered for the next broadcast.
                if (syncTask == null || !syncTask.hasConnectivity()) {
                    break;
                }
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)
                    || (Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseMessaging", Log.DEBUG))) {
                    Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
                }
                BackgroundSyncTask instance = (BackgroundSyncTask) target;
                // This passes 0L and the task to FirebaseMessaging.d, then unregisters the
                // receiver and clears target, so later broadcasts in this mode do nothing.
                // Unregistering reads target, so target must be cleared only afterwards.
                FirebaseMessaging.d(0L, instance);
                ((FirebaseMessaging) ((BackgroundSyncTask) target).messaging).c.unregisterReceiver(this);
                target = null;
                break;
            }
            case 2: {
                Handler mainHandler = ConnectionStateHolder.mainHandler;
                ((ConnectionStateHolder) target).refresh();
                break;
            }
            case 3: {
                int defaultState = StatusHolder.defaultState;
                ((StatusHolder) target).updateStatus(3);
                break;
            }
            case 4: {
                zzch registry = (zzch) target;
                // The registry's monitor is held while its map b is scanned and while every
                // matching receiver is called.
                synchronized (registry) {
                    ArrayList interestedReceivers = new ArrayList();
                    // Matching receivers are copied into a list first, keeping only those whose
                    // IntentFilter declares this intent's action, and are then called in that
                    // order.
                    for (Map.Entry entry : (Set<Map.Entry>) registry.b.entrySet()) {
                        if (((IntentFilter) entry.getValue()).hasAction(intent.getAction())) {
                            interestedReceivers.add((BroadcastReceiver) entry.getKey());
                        }
                    }
                    int size = interestedReceivers.size();
                    for (int i = 0; i < size; i++) {
                        ((BroadcastReceiver) interestedReceivers.get(i)).onReceive(context, intent);
                    }
                }
                break;
            }
            case 5: {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
                // networkType stays 0 when there is no ConnectivityManager or when reading the
                // active network throws SecurityException.
                int networkType = 0;
                if (cm != null) {
                    NetworkInfo activeNetwork = null;
                    boolean queried = true;
                    try {
                        activeNetwork = cm.getActiveNetworkInfo();
                    } catch (SecurityException e) {
                        queried = false;
                    }
                    if (queried) {
                        // No active network, or one that is not connected, gives 1.
                        if (activeNetwork == null || !activeNetwork.isConnected()) {
                            networkType = 1;
                        } else {
                            // Worked values: getType 1 gives 2; getType 0 with subtype 13 gives 5;
                            // subtype 16 falls to the default, 6; subtype 20 gives 9 on API 29 and
                            // above. getType 6 gives 5, getType 9 gives 7, and any other type
                            // gives 8.
                            switch (activeNetwork.getType()) {
                                case 1:
                                    networkType = 2;
                                    break;
                                case 0:
                                case 4:
                                case 5:
                                    switch (activeNetwork.getSubtype()) {
                                        case 1:
                                        case 2:
                                            networkType = 3;
                                            break;
                                        case 3:
                                        case 4:
                                        case 5:
                                        case 6:
                                        case 7:
                                        case 8:
                                        case 9:
                                        case 10:
                                        case 11:
                                        case 12:
                                        case 14:
                                        case 15:
                                        case 17:
                                            networkType = 4;
                                            break;
                                        case 13:
                                            networkType = 5;
                                            break;
                                        case 18:
                                            networkType = 2;
                                            break;
                                        case 20:
                                            // left at 0 on older platforms
                                            if (ImageUtils.sdkInt >= 29) {
                                                networkType = 9;
                                            }
                                            break;
                                        default:
                                            networkType = 6;
                                            break;
                                    }
                                    break;
                                case 6:
                                    networkType = 5;
                                    break;
                                case 9:
                                    networkType = 7;
                                    break;
                                default:
                                    networkType = 8;
                                    break;
                            }
                        }
                    }
                }
                int sdkLevel = ImageUtils.sdkInt;
                NetworkTypeMonitor monitor = (NetworkTypeMonitor) target;
                // On API 31 and above a result of 5 is not reported directly. Instead, a
                // TelephonyDisplayCallback for the monitor is registered on the main executor and
                // unregistered at once. A missing TelephonyManager, forced into a
                // NullPointerException, or any RuntimeException from registration, including
                // SecurityException, reports 5 as the fallback.
                if (sdkLevel >= 31 && networkType == 5) {
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                        if (telephonyManager == null) {
                            throw new NullPointerException();
                        }
                        TelephonyDisplayCallback callback = new TelephonyDisplayCallback(monitor);
                        telephonyManager.registerTelephonyCallback(context.getMainExecutor(), callback);
                        telephonyManager.unregisterTelephonyCallback(callback);
                    } catch (RuntimeException e) {
                        NetworkTypeMonitor.updateNetworkType(monitor, 5);
                    }
                } else {
                    NetworkTypeMonitor.updateNetworkType(monitor, networkType);
                }
                break;
            }
            case 6: {
                // Actions other than screen off and screen on leave the tracker unchanged.
                boolean screenOff = intent.getAction().equals(Intent.ACTION_SCREEN_OFF);
                ScreenStateTracker tracker = (ScreenStateTracker) target;
                if (screenOff) {
                    // Callbacks are notified before the flag changes, so screenOff still holds the
                    // previous state while notifyScreenState runs.
                    tracker.notifyScreenState(true, tracker.callbacks);
                    tracker.screenOff = true;
                } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                    tracker.notifyScreenState(false, tracker.callbacks);
                    tracker.screenOff = false;
                }
                break;
            }
            case 7: {
                // Skips the sticky broadcast replayed at registration, so only later broadcasts
                // are parsed and reported.
                if (isInitialStickyBroadcast()) {
                    return;
                }
                CapabilitiesTracker tracker = (CapabilitiesTracker) target;
                // The capabilities are parsed from the intent using the tracker's current
                // attributes and routed device, and the result is passed back to the tracker.
                tracker.onCapabilitiesChanged(CapabilitiesParser.fromIntent(context, intent, tracker.attributes, tracker.routedDevice));
                break;
            }
            default: {
                // Any mode above 7 lands here: user present sets e to true, screen off sets it to
                // false, and any other action leaves it as it was.
                boolean userPresent = Intent.ACTION_USER_PRESENT.equals(intent.getAction());
                zzs state = (zzs) target;
                if (userPresent) {
                    state.e = true;
                } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                    state.e = false;
                }
                break;
            }
        }
    }
}
