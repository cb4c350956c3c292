/*
 * A single callback object that implements many listener interfaces. Each method casts target to
 * the type that its callback expects, and onComplete, get, onRefresh, onActivityResult and execute
 * switch on mode to choose among several target types. onMessage routes protocol messages from a
 * MessageBroker to its listener lists by message type, and it records track and field metadata in
 * the broker's registry. The creator must pair mode and target correctly, because a mismatched
 * target type fails with ClassCastException when the callback fires.
 */
package ir.tapsell.plus;

import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.os.CancellationSignal;
import androidx.fragment.app.SpecialEffectsController;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.adivery.sdk.AdiveryCallback;
import com.adivery.sdk.AdiveryNativeCallback;
import com.adivery.sdk.w1$b$a;
import com.canhub.cropper.CropImageView;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardItem;

import ir.lorritor.bourse.ui.search.SearchFragment;
import ir.lorritor.bourse.ui.social.SocialDirectFragment;
import ir.lorritor.bourse.ui.social.SocialDirectListFragment;
import ir.lorritor.bourse.ui.social.SocialNewStoryBottomSheetFragment;
import ir.lorritor.bourse.ui.social.SocialTabsFragment;
import ir.lorritor.bourse.ui.social.SocialUsernameBottomSheetFragment;
import ir.tapsell.sdk.advertiser.TapsellAdActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledFuture;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal._UtilJvmKt;

public final class MultiplexCallback implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<Object>, CancellationSignal.OnCancelListener,
    ir.tapsell.sdk.n1, TaskCompleteListener, MessageChannel.CompletionListener, TaskContinuation, CriticalSection, EventListener.Factory,
    com.adivery.sdk.da.b, com.adivery.sdk.bc, com.adivery.sdk.dc, com.adivery.sdk.da.a, NativeAd.OnNativeAdLoadedListener, OnUserEarnedRewardListener {
    /**
     * Its runtime type depends on which callback will fire and, for the switching methods, on
     * mode.
     */
    public final Object target;

    /**
     * Methods without a switch ignore this value. In switching methods, any value without a case
     * of its own takes the default branch.
     */
    public final int mode;

    public MultiplexCallback(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final Object a_5(Object obj) {
        return ((com.adivery.sdk.e1.a) null).a((AdiveryCallback) this.target, (Throwable) obj);
    }

    @Override
    public final Object then(Task task) {
        ExecutorService executor = TaskExecutorHolder.executor;
        ((CountDownLatch) this.target).countDown();
        return null;
    }

    @Override
    public final void onComplete(Task task) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 8:
                // The checks run in a fixed order: a failure resumes with the exception, then
                // cancellation cancels the continuation, and only otherwise is the task result
                // resumed.
                Exception exception = task.getException();
                AwaitContinuation continuation = (AwaitContinuation) obj;
                if (exception != null) {
                    continuation.resumeWithException(exception);
                } else if (task.isCanceled()) {
                    CancellableJob.Defaults.cancel(continuation, null, 1, null);
                } else {
                    continuation.resume(task.getResult());
                }
                break;
            case 14:
                IntentReleaser.release((Intent) obj);
                break;
            case 15:
                ((CompletionHolder) obj).completion.complete(null);
                break;
            default:
                ((ScheduledFuture) obj).cancel(false);
                break;
        }
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            // Mode 21 uses the u0.b target, and every other mode uses a w0 target.
            case 21:
                return com.adivery.sdk.g1.a((com.adivery.sdk.u0.b) this.target);
            default:
                return com.adivery.sdk.w0.a((com.adivery.sdk.w0) this.target);
        }
    }

    @Override
    public final void onCancel() {
        SpecialEffectsController.Operation.a((SpecialEffectsController.Operation) this.target);
    }

    @Override
    public final EventListener create(Call call) {
        return _UtilJvmKt.b((EventListener) this.target, call);
    }

    @Override
    public final void onRefresh() {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            // Mode 0 refreshes the search screen, mode 1 refreshes the direct screen, and any
            // other mode refreshes the direct list.
            case 0:
                ((SearchFragment) obj).onRefreshSwipe();
                break;
            case 1:
                ((SocialDirectFragment) obj).onRefreshRequested();
                break;
            default:
                SocialDirectListFragment.onSwipeRefresh((SocialDirectListFragment) obj);
                break;
        }
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        com.adivery.sdk.v1.a((AdiveryNativeCallback) this.target, nativeAd);
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        w1$b$a.a((com.adivery.sdk.w1) this.target, rewardItem);
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.mode;
        Object target = this.target;
        switch (i) {
            // For mode 3 the result is a Boolean permission answer. For every other mode it is a
            // crop result, and mode 4 alone goes to the tabs screen.
            case 3:
                ((SocialNewStoryBottomSheetFragment) target).onPermissionResult((Boolean) obj);
                break;
            case 4:
                SocialTabsFragment.onCropResult((SocialTabsFragment) target, (CropImageView.CropResult) obj);
                break;
            default:
                SocialUsernameBottomSheetFragment.onCropResult((SocialUsernameBottomSheetFragment) target, (CropImageView.CropResult) obj);
                break;
        }
    }

    @Override
    public final Object execute() {
        // Mode 9 performs pending work, mode 10 clears the store, mode 11 runs the event store
        // cleanup, and any other mode schedules contexts as below.
        switch (this.mode) {
            case 9:
                return ((PendingWork) this.target).perform();
            case 10:
                ((GuardedWorker) this.target).store.clear();
                return null;
            case 11:
                return ((EventStore) this.target).cleanUp();
            default:
                ActiveContextScheduler contextScheduler = (ActiveContextScheduler) this.target;
                // Each active context loaded from the store is passed to the scheduler again with
                // the argument 1. No contexts means nothing is scheduled.
                for (SendContext sendContext : contextScheduler.store.loadActiveContexts()) {
                    contextScheduler.scheduler.schedule(sendContext, 1);
                }
                return null;
        }
    }

    @Override
    public final void a() {
        TapsellAdActivity.d((TapsellAdActivity) this.target);
    }

    @Override
    public final void a(Object obj, Class cls) {
        com.adivery.sdk.da.a((com.adivery.sdk.da.c) this.target, obj, cls);
    }

    @Override
    public final void a(Object obj) {
        com.adivery.sdk.j9.a((com.adivery.sdk.j9) this.target, (com.adivery.sdk.n7) obj);
    }

    @Override
    public final void onMessage(ProtocolMessage message) {
        MessageBroker broker = (MessageBroker) this.target;
        int type = message.getType();
        FieldRegistry registry = broker.registry;
        // Types 4 (track records), 5 (data), 8 (control), 11 (status), 12 (pair), 14 (direct), 15
        // (attribute) and 16 (header) are handled. Any other type is reported as an error.
        if (type != 4) {
            ArrayList dataListeners = broker.dataListeners;
            if (type != 5) {
                if (type != 8) {
                    ArrayList chatListeners = broker.chatListeners;
                    if (type != 11) {
                        if (type != 12) {
                            switch (type) {
                                case 14:
                                    for (DirectMessageListener listener : (ArrayList<DirectMessageListener>) broker.directListeners) {
                                        listener.onDirectMsg(((DirectNotice) message).body.text);
                                    }
                                    break;
                                case 15:
                                    // Each message is cast inside the loop, so with no listeners
                                    // registered a message of the wrong class goes unnoticed.
                                    for (ChatListener listener : (ArrayList<ChatListener>) chatListeners) {
                                        StringAttributePacket packet = (StringAttributePacket) message;
                                        String text = packet.label.text;
                                        listener.onAttribute(packet.flags, text);
                                    }
                                    break;
                                case 16:
                                    for (ChatListener listener : (ArrayList<ChatListener>) chatListeners) {
                                        TripleIntStringHeader header = (TripleIntStringHeader) message;
                                        listener.onHeader(header.name.text, header.firstValue.number, header.secondValue.number, header.thirdValue.number);
                                    }
                                    break;
                                default:
                                    MessageErrors.report(broker, "Unknown MSG type " + message.getType() + " received.");
                                    return;
                            }
                        } else {
                            for (ChatListener listener : (ArrayList<ChatListener>) chatListeners) {
                                PairNotice notice = (PairNotice) message;
                                // onPair receives the value text first and the key text second.
                                listener.onPair(notice.value.text, notice.key.text);
                            }
                        }
                    } else {
                        for (ChatListener listener : (ArrayList<ChatListener>) chatListeners) {
                            StatusNotice notice = (StatusNotice) message;
                            String text = notice.label.text;
                            listener.onStatus(notice.code, text);
                        }
                    }
                } else {
                    ControlMessage control = (ControlMessage) message;
                    // Only command 3 is accepted, and any other command is reported as invalid.
                    // Command 3 with an empty payload notifies no one.
                    if (control.command != 3) {
                        MessageErrors.report(broker, "Invalid CTL message!");
                        return;
                    }
                    if (!control.payload.isEmpty()) {
                        for (DataListener listener : (ArrayList<DataListener>) dataListeners) {
                            // Every data listener is given the same inbox newMessages object.
                            listener.onNewMessages(broker.connection.inbox.newMessages);
                        }
                    }
                }
            } else {
                for (DataListener listener : (ArrayList<DataListener>) dataListeners) {
                    // A new DataEvent, bound to the shared registry, is built for each listener.
                    listener.onData(new DataEvent((DataMessage) message, registry));
                }
            }
        } else {
            MsrRecords records = (MsrRecords) message;
            // The getClass() call makes a null registry fail here, before any track is processed.
            registry.getClass();
            for (TrackInfo track : records.tracks) {
                // A later record for the same track id replaces its stored name.
                registry.trackNames.put(track.id, track.label.text);
                HashMap trackFields = registry.trackFields;
                int id = track.id;
                HashMap map;
                // An existing field map for the track is reused, so fields add up across messages,
                // and a field with a repeated key replaces the earlier one. Every field in a
                // message goes into every track of that message. For example, tracks A and B with
                // fields f1 and f2 give both tracks f1 and f2.
                if (trackFields.containsKey(id)) {
                    map = (HashMap) trackFields.get(id);
                } else {
                    map = new HashMap<>();
                }
                for (FieldInfo field : records.fields) {
                    map.put(field.key, field);
                }
                trackFields.put(id, map);
            }
        }
    }
}
