/*
 * Runs one of many small deferred actions, chosen by an integer kind fixed at construction,
 * against a single stored target that each case casts to the type it expects. run() switches on
 * taskKind, and most cases make one call on the target and return. Two cases flush pending session
 * data, either a user ID or a key map, to the session writer. Both take a lock only to snapshot
 * the data and clear its dirty mark, and both write after releasing it. Other cases save a queue
 * to preferences, drive a side sheet's settle loop, or update a slider's precision tier.
 */
package ir.tapsell.plus;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.gms.ads.AdView;
import com.google.android.material.search.SearchBar;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.microsoft.clarity.g.S;

import ir.lorritor.bourse.adapters.SocialAdapter;
import ir.lorritor.bourse.adapters.SocialStoryCreatePollOptionAdapter;
import ir.lorritor.bourse.ui.SettingsFragment;
import ir.lorritor.bourse.ui.social.SocialImageFragment;
import ir.lorritor.bourse.ui.social.SocialReportBottomSheetFragment;
import ir.lorritor.bourse.ui.social.SocialReportStoryBottomSheetFragment;
import ir.lorritor.bourse.ui.social.SocialStoryFragment;
import ir.lorritor.bourse.utils.VariablePrecisionSlider;
import ir.tapsell.plus.model.AdNetworks;
import ir.tapsell.plus.model.request.AdRequestParameters;
import ir.tapsell.sdk.bannerads.TapsellBannerView;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchRunnable4 implements Runnable {
    /**
     * Selects the branch in run(). Values 0 through 28 have their own cases, and any other value,
     * including negatives, falls to the default, which treats the target as an Application.
     */
    public final int taskKind;

    /**
     * The object the chosen case acts on. Its runtime type must match the cast in that case, or
     * run() throws ClassCastException.
     */
    public final Object target;

    public DispatchRunnable4(Object obj, int i) {
        this.taskKind = i;
        this.target = obj;
    }

    /**
     * Writes the user ID only when its marked flag shows a change. Under the lock on the marked
     * reference it reads the value, stores it back unmarked and records the change, so the check
     * and clear happen together for any code locking the same reference. The write happens after
     * the lock is released. A second run with no new change finds the mark clear and writes
     * nothing.
     */
    private final void flushPendingValue() {
        SessionMetadata metadata = (SessionMetadata) this.target;
        boolean changed = false;
        String str = null;
        synchronized (metadata.userId) {
            if (metadata.userId.isMarked()) {
                str = metadata.readUserId();
                metadata.userId.set(str, false);
                changed = true;
            }
        }
        if (changed) {
            metadata.writer.writeUserId(metadata.sessionId, str);
        }
    }

    /**
     * Clears pendingWrite first. Under the state's lock it then snapshots the key store only if it
     * is marked. The snapshot is written outside the lock with the isInternal flag, and if nothing
     * was marked, map stays null and no write happens.
     */
    private final void flushPendingMap() {
        KeysMapState state = (KeysMapState) this.target;
        ((AtomicReference) state.pendingWrite).set(null);
        Map map = null;
        synchronized (state) {
            if (((AtomicMarkableReference) state.pendingKeys).isMarked()) {
                map = ((KeyValueStore) ((AtomicMarkableReference) state.pendingKeys).getReference()).snapshot();
                AtomicMarkableReference atomicMarkableReference = (AtomicMarkableReference) state.pendingKeys;
                // Keeps the same store reference and only resets the mark, so the store itself is
                // not replaced.
                atomicMarkableReference.set((KeyValueStore) atomicMarkableReference.getReference(), false);
            }
        }
        if (map != null) {
            SessionMetadata metadata = (SessionMetadata) state.metadata;
            metadata.writer.writeKeys(metadata.sessionId, map, state.isInternal);
        }
    }

    @Override
    public final void run() {
        // Every case returns right away, so only one action runs per call.
        switch (taskKind) {
            case 0:
                S.a((S) this.target);
                return;
            case 1:
                SearchBar.b((SearchBar) this.target);
                return;
            case 2:
                ((SettingsFragment) this.target).restartApp();
                return;
            case 3:
                Object obj = this.target;
                // Turns the whole deque into one string, with the separator after each element.
                // With elements a and b and separator ",", the saved string is "a,b,". Holding the
                // queue lock stops other code that locks the same queue from changing it mid-loop,
                // and commit() writes synchronously.
                synchronized (((PrefsBackedQueue) obj).queue) {
                    PrefsBackedQueue prefsQueue = (PrefsBackedQueue) obj;
                    SharedPreferences.Editor editorEdit = ((SharedPreferences) prefsQueue.prefs).edit();
                    String str = (String) prefsQueue.key;
                    StringBuilder sb = new StringBuilder();
                    for (String str2 : (ArrayDeque<String>) prefsQueue.queue) {
                        sb.append(str2);
                        sb.append((String) ((PrefsBackedQueue) obj).separator);
                    }
                    editorEdit.putString(str, sb.toString()).commit();
                }
                return;
            case 4:
                // Resets posted, then reschedules itself for the same targetState while the drag
                // helper still reports settling. Once settling stops, it applies targetState only
                // if the behaviour's state is 2, and otherwise leaves the state alone.
                SettleTracker tracker = (SettleTracker) this.target;
                tracker.posted = false;
                SideSheetBehavior sideSheetBehavior = tracker.behavior;
                ViewDragHelper viewDragHelper = sideSheetBehavior.viewDragHelper;
                if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
                    tracker.scheduleSettle(tracker.targetState);
                    return;
                } else {
                    if (tracker.behavior.state == 2) {
                        tracker.behavior.setStateInternal(tracker.targetState);
                        return;
                    }
                    return;
                }
            case 5:
                SocialAdapter.resetTextCollapse((SocialAdapter.ChatViewHolder) this.target);
                return;
            case 6:
                ((SocialImageFragment) this.target).applyRotation();
                return;
            case 7:
                ((SocialReportBottomSheetFragment) this.target).dismissAllowingStateLoss();
                return;
            case 8:
                ((SocialReportStoryBottomSheetFragment) this.target).dismissAllowingStateLoss();
                return;
            case 9:
                ((SocialStoryCreatePollOptionAdapter) this.target).setChecking(false);
                return;
            case 10:
                ((SocialStoryFragment) this.target).resetLoadingFlags();
                return;
            case 11:
                ((AdRequestParameters) this.target).getAdRequestCallback().error("Tapsell Plus is not Initialized!");
                return;
            case 12:
                AdNetworks adNetworks = AdNetworks.TAPSELLPLUS;
                ((TapsellPlusInitListener) this.target).onInitializeSuccess(adNetworks);
                return;
            case 13:
                ((TapsellBannerView) this.target).destroy();
                return;
            case 14:
                flushPendingValue();
                return;
            case 15:
                flushPendingMap();
                return;
            case 16:
                // Chooses the highest tier whose minHoldMillis the time since lastChangeTime has
                // reached, since the loop scans in order and the last match wins. With thresholds
                // 0, 500 and 1500 ms and 800 ms elapsed, i stops matching at 2, so the tier is 1.
                // With no match or an empty list the result is 0. On a change it gives haptic
                // feedback, passes the index and precision to onTierChanged if set, and redraws.
                // It reschedules itself on every run while dragging, so the checks stop once
                // dragging ends.
                VariablePrecisionSlider variablePrecisionSlider = (VariablePrecisionSlider) this.target;
                Intrinsics.checkNotNullParameter(variablePrecisionSlider, "this$0");
                if (variablePrecisionSlider.dragging) {
                    long jCurrentTimeMillis = System.currentTimeMillis() - variablePrecisionSlider.lastChangeTime;
                    List list = variablePrecisionSlider.tiers;
                    int size = list.size();
                    int newTier = 0;
                    for (int i = 0; i < size; i++) {
                        if (jCurrentTimeMillis >= ((PrecisionTier) list.get(i)).minHoldMillis) {
                            newTier = i;
                        }
                    }
                    if (newTier != variablePrecisionSlider.tierIndex) {
                        variablePrecisionSlider.tierIndex = newTier;
                        variablePrecisionSlider.performHapticFeedback(4);
                        Function2 callback = variablePrecisionSlider.onTierChanged;
                        if (callback != null) {
                            callback.invoke(variablePrecisionSlider.tierIndex, ((PrecisionTier) list.get(variablePrecisionSlider.tierIndex)).precision);
                        }
                        variablePrecisionSlider.invalidate();
                    }
                    variablePrecisionSlider.scheduleTierCheck();
                    return;
                }
                return;
            case 17:
                // Logs the intent's action, then finishes the request's completion with null.
                IntentBindRequest request = (IntentBindRequest) this.target;
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.intent.getAction() + " finishing.");
                request.completion.finish(null);
                return;
            case 18:
                // Puts a kind-17 MultiplexCallback for this connection on its dispatch queue
                // instead of doing the work here.
                ServiceBinder connection = (ServiceBinder) this.target;
                MultiplexCallback multiplexCallback = new MultiplexCallback(connection, 17);
                connection.dispatchQueue.enqueue(multiplexCallback);
                return;
            // Cases 19, 22, 24, 25, 26 and 28 only pass the target to a static method of the named
            // class.
            case 19:
                com.adivery.sdk.c.a((com.adivery.sdk.c) this.target);
                return;
            case 20:
                ((AdView) this.target).destroy();
                return;
            case 21:
                ((DeferredAction) this.target).runDeferred();
                return;
            case 22:
                com.adivery.sdk.h1.a((com.adivery.sdk.h1) this.target);
                return;
            case 23:
                ((DeferredTask) this.target).runPending();
                return;
            case 24:
                com.adivery.sdk.k0.a((com.adivery.sdk.k0) this.target);
                return;
            case 25:
                com.adivery.sdk.o4.b((com.adivery.sdk.k5) this.target);
                return;
            case 26:
                com.microsoft.clarity.i.q.b((com.microsoft.clarity.i.q) this.target);
                return;
            case 27:
                ((com.adivery.sdk.q1.a) null).a((com.adivery.sdk.q1.a) this.target);
                return;
            case 28:
                com.adivery.sdk.s1.b((String) this.target);
                return;
            default:
                com.adivery.sdk.u.a((Application) this.target);
                return;
        }
    }
}
