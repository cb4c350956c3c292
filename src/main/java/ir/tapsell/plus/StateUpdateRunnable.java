/*
 * Delivers one video state change to the owner's callbacks on whatever thread runs it. run
 * compares the previous and new state under the owner's lock, decides which notifications apply,
 * marks the owner started the first time state 1 is reached, then calls the callbacks in a fixed
 * order. A change of the boolean flag gets its own notification.
 */
package ir.tapsell.plus;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzee;
import com.google.android.gms.ads.internal.util.client.zzm;

public final class StateUpdateRunnable implements Runnable {
    public final VideoStateTracker owner;
    public final int previousState;
    public final int newState;
    public final boolean previousFlag;
    public final boolean newFlag;

    public StateUpdateRunnable(VideoStateTracker owner, int previousState, int newState, boolean previousFlag, boolean newFlag) {
        this.owner = owner;
        this.previousState = previousState;
        this.newState = newState;
        this.previousFlag = previousFlag;
        this.newFlag = newFlag;
    }

    @Override
    public final void run() {
        boolean shouldCallStop;
        boolean shouldCallLoaded;
        boolean shouldCallPlay;
        boolean shouldCallPause;
        VideoStateTracker owner = this.owner;
        int prevState = this.previousState;
        int newState = this.newState;
        boolean prevBool = this.previousFlag;
        boolean newBool = this.newFlag;

        // The started flag and every callback call are handled under owner.lock, so runnables for
        // the same owner run one at a time.
        synchronized (owner.lock) {
            // The first switch to state 1 marks the start of playback
            boolean isFirstStart = false;
            int finalNewState = newState;
            // Only the first arrival at state 1 counts; once started is true, later plays skip the
            // loaded notification.
            if (!owner.started && newState == 1) {
                isFirstStart = true;
                finalNewState = 1;
            }

            boolean wasStateChanged = prevState != newState;

            boolean shouldCallLoaded_local = isFirstStart;
            shouldCallPlay = false;
            shouldCallPause = false;
            shouldCallStop = false;

            // Previous 0 to new 1 on an unstarted owner fires loaded then play; 2 to 1 later fires
            // only play; 1 to 1 on an unstarted owner fires only loaded; state values other than
            // 1, 2 and 3 fire nothing.
            if (wasStateChanged) {
                if (finalNewState == 1) {
                    shouldCallPlay = true;
                }
                if (finalNewState == 2) {
                    shouldCallPause = true;
                }
                if (finalNewState == 3) {
                    shouldCallStop = true;
                }
            }

            // started is set before any callback runs, so a RemoteException below still leaves the
            // owner started.
            owner.started = owner.started || shouldCallLoaded_local;

            shouldCallLoaded = shouldCallLoaded_local;

            // callbacks is re-read for each call and skipped when null; a RemoteException stops
            // the remaining calls and is logged.
            try {
                zzee callback;
                if (shouldCallLoaded) {
                    callback = owner.callbacks;
                    if (callback != null) callback.zzi();
                }
                if (shouldCallPlay) {
                    callback = owner.callbacks;
                    if (callback != null) callback.zzh();
                }
                if (shouldCallPause) {
                    callback = owner.callbacks;
                    if (callback != null) callback.zzg();
                }
                if (shouldCallStop) {
                    callback = owner.callbacks;
                    if (callback != null) callback.zze();
                    // onEnded runs for state 3 even when no callbacks are registered.
                    owner.playback.onEnded();
                }

                // Reported with the new value whether or not the state changed.
                if (prevBool != newBool) {
                    callback = owner.callbacks;
                    if (callback != null) {
                        callback.zzf(newBool);
                    }
                }
            } catch (RemoteException e) {
                zzm.zzl("#007 Could not call remote method.", e);
            }
        }
    }
}
