/*
 * A single object implements many one-method callback interfaces. Each instance holds a kind, a
 * target and an argument, and every callback casts target and argument to the types it needs and
 * forwards to another method. Only execute and handleActivityResult read kind. Because of this, a
 * target that does not fit the callback in use fails with ClassCastException only when that
 * callback fires. apply is the one callback with its own logic: it loads a batch of stored events
 * across priorities and attaches their metadata in one query.
 */
package ir.tapsell.plus;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.collection.ArrayMap;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.os.CancellationSignal;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.SpecialEffectsController;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;
import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.canhub.cropper.CropImageView;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.material.navigation.NavigationView;

import ir.lorritor.bourse.MainActivity;
import ir.lorritor.bourse.ui.SettingsDialogs;
import ir.lorritor.bourse.ui.XChartActivity;
import ir.lorritor.bourse.ui.instrument.InstrumentFragment;
import ir.lorritor.bourse.ui.ressup.ResSupFragment;
import ir.lorritor.bourse.ui.social.SocialNewStoryBottomSheetFragment;
import ir.lorritor.broker.MainBrokerActivity;
import ir.tapsell.plus.gdprPackage.adGdprManagers.Implementation.AdmobGdprManager;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

/**
 * Shared callback object: each callback forwards to the stored target and argument;
 * where several callbacks share one method, {@code kind} selects the branch.
 */
public final class TaskDispatcher implements TaskCallbacks.ResultListener, CallbackToFutureAdapter.Resolver, CancellationSignal.OnCancelListener, ActionListener, SwipeRefreshLayout.OnRefreshListener, MarketDataStreamManager.NavigationListener, NavigationView.OnNavigationItemSelectedListener, DeferredValue.Completer, TaskContinuation, ViewCallback, EventSink, ActivityResultCallback, CompletionCallbacks.CompletionListener, SettingsDialogs.SettingsApplyCallback, NativeAd.OnNativeAdLoadedListener, OnUserEarnedRewardListener, com.adivery.sdk.da.a, com.adivery.sdk.m4.a, com.adivery.sdk.p3.b {
    public final Object argument;
    public final int kind;
    public final Object target;

    /**
     * No checks are made here; the types of target and argument are tested only by the casts in
     * whichever callback runs.
     */
    public TaskDispatcher(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * Removes the pending entry keyed by argument from the cache's map, then returns the same task
     * unchanged so later continuations see the original result.
     */
    @Override
    public Object then(PendingTask task) {
        LockedCache lockedCache = (LockedCache) this.target;
        String str = (String) this.argument;
        // The removal runs under the cache's monitor because ArrayMap is not thread-safe.
        synchronized (lockedCache) {
            ((ArrayMap) lockedCache.pending).remove(str);
            return task;
        }
    }

    @Override
    public Object a() {
        return com.adivery.sdk.p3.a((com.adivery.sdk.p3) this.target, (com.adivery.sdk.q3) this.argument);
    }

    /**
     * Runs inside an open database. It collects up to loadBatchSize events, starting with the
     * argument's own priority and then the other priorities in Priority2 declaration order. It
     * then fetches metadata for all collected ids in a single query and merges it into the events.
     */
    @Override
    public Object apply(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        EventStore eventStore = (EventStore) this.target;
        EventStoreConfig config = eventStore.config;
        int limit = config.loadBatchSize;
        EventKey2 event = (EventKey2) this.argument;
        ArrayList list = eventStore.loadEvents(database, event, limit);
        Priority2[] priorities = Priority2.values();
        int i = 0;
        for (Priority2 priority : priorities) {
            // The argument's own priority is skipped because it was loaded first, with the full
            // limit.
            if (priority != event.getPriority()) {
                // Example: loadBatchSize 100 and 70 events loaded so far means the next priority
                // is asked for at most 30; once the list reaches 100 the loop stops.
                int remaining = config.loadBatchSize - list.size();
                if (remaining <= 0) {
                    break;
                }
                list.addAll(eventStore.loadEvents(database, event.withPriority(priority), remaining));
            }
        }
        HashMap map = new HashMap<>();
        // Builds a clause such as event_id IN (4,7,9), with commas between ids and none after the
        // last; an empty list gives event_id IN (), which SQLite accepts and which matches no
        // rows.
        StringBuilder sb = new StringBuilder("event_id IN (");
        while (i < list.size()) {
            sb.append(((StoredEvent) list.get(i)).getId());
            if (i < list.size() - 1) {
                sb.append(',');
            }
            i++;
        }
        sb.append(')');
        // Cursor rows go to a CallbackAdapter over map; the loop below reads map as event id to a
        // set of EventAttribute.
        EventStore.tryWithCursor(database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null), new CallbackAdapter(map, 27));
        ListIterator listIterator = list.listIterator();
        while (listIterator.hasNext()) {
            StoredEvent storedEvent = (StoredEvent) listIterator.next();
            // Events without metadata stay as loaded. Those with metadata are replaced in place
            // through listIterator.set, so list order, id and key are kept.
            if (map.containsKey(storedEvent.getId())) {
                EventBuilder.Builder builder = storedEvent.getEvent().toBuilder();
                for (EventAttribute attribute : (Set<EventAttribute>) map.get(storedEvent.getId())) {
                    builder.addMetadata(attribute.name, attribute.value);
                }
                listIterator.set(new EventRecord(storedEvent.getId(), storedEvent.getKey(), builder.build()));
            }
        }
        return list;
    }

    /**
     * Forwards target, argument and completer to CoroutineAdapterKt.a; its return value becomes
     * the resolver's tag object.
     */
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return CoroutineAdapterKt.a((CoroutineSource) this.target, this.argument, completer);
    }

    @Override
    public void onSettingsApplied(Object obj, boolean z) {
        XChartActivity.callEditingStarted((XChartActivity) this.target, (ChartSeries) this.argument, obj, z);
    }

    @Override
    public void onGdprConsent() {
        AdmobGdprManager.c((AdmobGdprManager) this.target, (Activity) this.argument);
    }

    /**
     * Passes the supplier to two completers, target first; if the first throws, the second is
     * never called.
     */
    @Override
    public void handle(Supplier2 supplier) {
        ((DeferredValue.Completer) this.target).handle(supplier);
        ((DeferredValue.Completer) this.argument).handle(supplier);
    }

    /**
     * Kind 13 removes the argument's events from the sender's store. Any other kind treats
     * argument as a HashMap of string key to integer count and records each count as dropped, with
     * reason INVALID_PAYLOD and the key.
     */
    @Override
    public Object execute() {
        switch (this.kind) {
            case 13:
                ((ReportSender) this.target).store.removeEvents((Iterable) this.argument);
                return null;
            default:
                ReportSender reportSender = (ReportSender) this.target;
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.argument).entrySet()) {
                    reportSender.metrics.recordDropped(((Integer) entry.getValue()).intValue(), DroppedEvent.Reason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }

    /**
     * Kind 3 passes the Intent argument to the IntentHandler and ignores task; any other kind
     * passes target, argument and task to MainActivity.onFirebaseTokenTask.
     */
    @Override
    public void handleActivityResult(PendingTask task) {
        int i = this.kind;
        Object obj = this.target;
        Object obj2 = this.argument;
        switch (i) {
            case 3:
                int flags = IntentHandler.flags;
                ((IntentHandler) obj).handleIntent((Intent) obj2);
                return;
            default:
                MainActivity.onFirebaseTokenTask((ActivityListener.TimeFrame) obj, (MainActivity) obj2, task);
                return;
        }
    }

    /**
     * The stored string target comes first and the activity second, followed by the streamed
     * message and its map.
     */
    @Override
    public void onUpdate(String str, Map map) {
        MainBrokerActivity.onStreamerMessage((String) this.target, (MainBrokerActivity) this.argument, str, map);
    }

    /**
     * The result must be a CropImageView.c; it is passed on together with the fragment and view
     * stored at construction.
     */
    @Override
    public void onActivityResult(Object obj) {
        CropImageView.c result = (CropImageView.c) obj;
        SocialNewStoryBottomSheetFragment.onCropResult((SocialNewStoryBottomSheetFragment) this.target, (View) this.argument, result);
    }

    /**
     * When the signal is cancelled, the stored animator and operation are forwarded.
     */
    @Override
    public void onCancel() {
        DefaultSpecialEffectsController.e((Animator) this.target, (SpecialEffectsController.Operation) this.argument);
    }

    /**
     * Logs at level 3 under the AdMobNativeBanner tag, then reports the ad wrapped with the zone
     * id taken from the request params in argument.
     */
    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        NativeAdListener nativeAdListener = (NativeAdListener) this.target;
        // A null target throws here, before anything is logged.
        nativeAdListener.getClass();
        AdLogger.log(false, 3, AdLogger.tag("AdMobNativeBanner"), "onResponse", null);
        nativeAdListener.onAdLoaded(new AdMobResponse(ad, ((GeneralAdRequestParams) this.argument).getAdNetworkZoneId()));
    }

    /**
     * The boolean is returned unchanged; for this listener, true tells the navigation view to show
     * the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem element) {
        return NavigationUI.a((NavController) this.target, (NavigationView) this.argument, element);
    }

    /**
     * The refresh gesture reruns the fragment's text-changed handler with the stored string.
     */
    @Override
    public void onRefresh() {
        InstrumentFragment.onCreateViewTextChanged((InstrumentFragment) this.target, (String) this.argument);
    }

    /**
     * Logs at level 3 under the AdMobRewardedVideo tag, then reports a reward carrying the zone id
     * of the AdMobResponse held in argument.
     */
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        AdMobRewardedVideoNetwork adMobRewardedVideoNetwork = (AdMobRewardedVideoNetwork) this.target;
        adMobRewardedVideoNetwork.getClass();
        AdLogger.log(false, 3, AdLogger.tag("AdMobRewardedVideo"), "onRewarded", null);
        adMobRewardedVideoNetwork.onRewarded(new RewardResult(((AdMobResponse) this.argument).zoneId));
    }

    /**
     * Passes target, argument and response on unchanged, in that order.
     */
    @Override
    public void a(com.adivery.sdk.j4 response) {
        com.adivery.sdk.ma.a((com.adivery.sdk.k5) this.target, (com.adivery.sdk.c3) this.argument, response);
    }

    /**
     * obj must be an s7 or the cast throws; it goes on after target and argument.
     */
    @Override
    public void a(Object obj) {
        com.adivery.sdk.s7 value = (com.adivery.sdk.s7) obj;
        com.adivery.sdk.j9.c.b((com.adivery.sdk.j9.c) this.target, (com.adivery.sdk.x9) this.argument, value);
    }

    /**
     * The stored menu item and preferences are passed to ResSupFragment together with the view
     * that was created.
     */
    @Override
    public void onView(View view) {
        ResSupFragment.onMenuItemView((MenuItem) this.target, (SharedPreferences) this.argument, view);
    }
}
