/*
 * Packs many unrelated small actions into one Runnable whose run() switches on an integer kind and
 * casts the target and payload to the types that branch expects. The kind and target are fixed at
 * construction, so a target or payload of the wrong type for its kind fails with
 * ClassCastException only when run() reaches that branch. Kind 12 and kind 14 reuse payload as a
 * slot for the task being run, which lets one instance drain a queue of tasks and lets toString
 * report the current one. toString has its own text only for kinds 14 and 26; every other kind
 * uses Object's default.
 */
package ir.tapsell.plus;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;
import com.google.android.gms.ads.internal.client.zzbe;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzn;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.internal.zzv;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.internal.ads.zzbry;
import com.google.android.gms.signin.internal.zak;
import com.google.common.util.concurrent.ListenableFuture;
import com.microsoft.appcenter.analytics.Analytics;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.logging.Level;
import kotlin.Unit;

public final class TaskDispatchRunnable implements Runnable {
    /**
     * Chooses the branch in run() and toString(); values 0 to 28 have their own cases, and any
     * other value, negative ones included, runs the default branch.
     */
    public final int kind;
    /**
     * Not final because kinds 12 and 14 overwrite it with the next task to run; the other kinds
     * only read the value given at construction.
     */
    public Object payload;
    /**
     * The object the action works on; its expected type depends entirely on kind.
     */
    public final Object target;

    public TaskDispatchRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Stores the same three fields as the constructor above, with the payload given first; the
     * boolean is not stored.
     */
    public TaskDispatchRunnable(Object payload, int kind, Object target, boolean unused) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Reads the notifier's listener and calls it while holding the notifier's lock, so the
     * listener cannot be replaced or cleared between the null check and the call; with no listener
     * set, nothing happens.
     */
    private final void deliverResult() {
        synchronized (((TaskCompletionNotifier) this.target).lock) {
            ActionListener actionListener = (ActionListener) ((TaskCompletionNotifier) this.target).listener;
            if (actionListener != null) {
                actionListener.onComplete((Task) this.payload);
            }
        }
    }

    /**
     * Runs queued tasks one after another on the calling thread until the queue is empty. The
     * first pass claims the executor by moving its state to RUNNING under the queue lock and
     * returns at once if another worker already holds it; later passes only poll. Each task runs
     * outside the lock, so new tasks can be queued while one runs.
     */
    public final void drainQueue() {
        SequentialExecutor2 executor = (SequentialExecutor2) this.target;
        boolean interrupted = false;
        // Ensures the RUNNING claim and the runIndex increment happen once per drain, not once per
        // task.
        boolean started = false;
        while (true) {
            try {
                ArrayDeque queue = executor.queue;
                synchronized (queue) {
                    if (!started) {
                        TaskState taskState = executor.state;
                        TaskState running = TaskState.RUNNING;
                        // another worker is already draining the queue
                        if (taskState == running) {
                            break;
                        }
                        // Incremented under the same lock as the state change, so each successful
                        // claim is counted once.
                        executor.runIndex++;
                        executor.state = running;
                        started = true;
                    }
                    // The polled task is kept in payload so toString can show it as running.
                    Runnable next = (Runnable) executor.queue.poll();
                    this.payload = next;
                    if (next == null) {
                        // Setting IDLE under the lock in which the queue was found empty makes the
                        // two steps one atomic transition.
                        executor.state = TaskState.IDLE;
                        break;
                    }
                }
                // Thread.interrupted() clears the flag, so each task starts without a stale
                // interrupt, while the OR keeps a record of any interruption; for example, if the
                // first task interrupts the thread, the second still starts clean and the flag is
                // set again once on exit.
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) this.payload).run();
                } catch (RuntimeException e) {
                    // Only RuntimeException is logged and swallowed, so one failing task does not
                    // stop the drain; Errors reach the outer catch.
                    SequentialExecutor2.logger.log(Level.SEVERE, "Exception while executing runnable " + ((Runnable) this.payload), e);
                } finally {
                    // Cleared in every case so toString falls back to the executor state between
                    // tasks.
                    this.payload = null;
                }
            } catch (Throwable th) {
                // Restores any swallowed interrupt before the throwable propagates to the caller.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public final void run() {
        // Scratch value shared by several branches: a boolean flag in kinds 5 and 19, a task
        // counter in kind 12 and an array index in kind 23; it starts at zero for each run() call.
        int count = 0;
        switch (this.kind) {
            case 0:
                // Hands this runnable to Scheduler.execute wrapped in a new DeferredTask built
                // with 1.
                Scheduler.execute(new DeferredTask(this, 1));
                return;
            case 1:
                // Copies the Context and Channel taken from the Analytics target into the
                // ChannelEntry payload, then registers the entry's listener on that channel; the
                // assignments come first so the entry holds its channel before it starts
                // listening.
                Context context = ((Analytics) this.target).g;
                Channel analyticsChannel = Analytics.y(((Analytics) this.target));
                ChannelEntry channelEntry = (ChannelEntry) this.payload;
                channelEntry.context = context;
                channelEntry.channel = analyticsChannel;
                analyticsChannel.addListener(channelEntry.channelListener);
                return;
            case 2:
                ((Analytics) this.target).f = new WeakReference<>((Activity) this.payload);
                return;
            case 3:
                ((StartTask) this.payload).run();
                SessionHandle sessionHandle = ((Analytics) this.target).i;
                if (sessionHandle != null) {
                    sessionHandle.refresh();
                    return;
                }
                return;
            case 4:
                // Same wiring as kind 1, but the context and channel are copied from another
                // ChannelEntry given as target.
                Context sourceContext = ((ChannelEntry) this.target).context;
                Channel sourceChannel = ((ChannelEntry) this.target).channel;
                ChannelEntry targetEntry = (ChannelEntry) this.payload;
                targetEntry.context = sourceContext;
                targetEntry.channel = sourceChannel;
                sourceChannel.addListener(targetEntry.channelListener);
                return;
            case 5:
                // enabled only if every parent entry and this entry are enabled
                ChannelEntry parentEntry = ((ChannelEntry) this.target).parent;
                while (true) {
                    if (parentEntry == null) {
                        String ownKey = ((ChannelEntry) this.target).getEnabledKey();
                        // Missing keys read as true, so an entry with no stored flags anywhere in
                        // its chain counts as enabled. Example: if the parent's key is stored as
                        // false the loop breaks with count still 0 and the callback gets false; if
                        // every parent reads true, the entry's own key decides.
                        if (PrefsHolder.preferences.getBoolean(ownKey, true)) {
                            count = 1;
                        }
                        break;
                    }
                    String parentKey = parentEntry.getEnabledKey();
                    if (!PrefsHolder.preferences.getBoolean(parentKey, true)) {
                        break;
                    }
                    parentEntry = parentEntry.parent;
                }
                ((BooleanCallback) this.payload).complete(Boolean.valueOf(count != 0));
                return;
            case 6:
                AppCenterCore appCenterCore = (AppCenterCore) this.target;
                String logUrl = (String) this.payload;
                // With an app secret the new URL goes to the App Center channel; without one it is
                // written straight into the One Collector ingestion, and each path logs which
                // endpoint changed.
                if (appCenterCore.appSecret != null) {
                    AppCenterLog.info("AppCenter", "The log url of App Center endpoint has been changed to " + logUrl);
                    appCenterCore.channel.setLogUrl(logUrl);
                    return;
                }
                AppCenterLog.info("AppCenter", "The log url of One Collector endpoint has been changed to " + logUrl);
                appCenterCore.oneCollectorListener.ingestion.logUrl = logUrl;
                return;
            case 7:
                AppCenterCore core = (AppCenterCore) this.target;
                HashMap properties = (HashMap) this.payload;
                // Wraps the property map in a new ChannelPayload and queues it on the "group_core"
                // group with 1 as the last argument.
                ChannelPayload channelPayload = new ChannelPayload(0);
                channelPayload.properties = properties;
                core.channel.enqueue(channelPayload, "group_core", 1);
                return;
            case 8:
                StatusResult2 statusResult = (StatusResult2) ((ResultHolder) this.target).value;
                // each branch only checks the callback for null
                switch (statusResult.kind) {
                    case 0:
                        statusResult.owner.parent.callback.getClass();
                        return;
                    case 1:
                        statusResult.owner.parent.callback.getClass();
                        return;
                    default:
                        statusResult.owner.parent.callback.getClass();
                        return;
                }
            case 9:
                // Passes the callback's stored result, which may be null, to the consumer in
                // payload.
                Object value = ((BooleanCallback) this.target).result;
                ((Consumer2) this.payload).accept(value);
                return;
            case 10:
                // Handles a failed send of one log batch: the batch is looked up by id in the
                // group's sending map and removed there.
                BatchEntry batchEntry = (BatchEntry) this.target;
                String batchId = (String) batchEntry.batchId;
                GroupHolder groupHolder = (GroupHolder) batchEntry.groupHolder;
                // null check
                groupHolder.getClass();
                GroupState groupState = (GroupState) batchEntry.groupState;
                String groupName = groupState.name;
                // Removal means a batch's failure is handled once; if the id is no longer present,
                // the whole branch does nothing.
                List logs = (List) groupState.sendingBatches.remove(batchId);
                if (logs != null) {
                    String message = CollectionJoinKt.concat("Sending logs groupName=", groupName, " id=", batchId, " failed");
                    Exception exception = (Exception) this.payload;
                    AppCenterLog.error("AppCenter", message, exception);
                    boolean recoverable = RetryPolicy.isRecoverable(exception);
                    // For a recoverable error the batch's log count goes back into
                    // pendingLogCount; otherwise each log in the batch is reported to the group's
                    // failure listener, when one is set.
                    if (recoverable) {
                        groupState.pendingLogCount += logs.size();
                    } else {
                        Channel.FailureListener failureListener = groupState.listener;
                        if (failureListener != null) {
                            for (Log2 log : (List<Log2>) logs) {
                                failureListener.onFailure(log, exception);
                            }
                        }
                    }
                    // The second argument is true exactly when the error was judged not
                    // recoverable.
                    groupHolder.handleSendFailure(exception, !recoverable);
                    return;
                }
                return;
            case 11:
                HardwareConfigState.b().e();
                ((ViewDrawListener) this.target).frameState.drawn = true;
                ((ViewDrawListener) this.target).view.getViewTreeObserver().removeOnDrawListener((ViewDrawListener) this.payload);
                ((ViewDrawListener) this.target).frameState.callbacks.clear();
                return;
            case 12:
                // Runs the payload task, then keeps taking tasks from the queue on this same
                // worker. A throwable from a task goes to CrashLogger instead of ending the loop.
                // count counts tasks taken from nextTask(); once it reaches 16 the dispatcher is
                // asked on every further task whether dispatch is needed, and if so this runnable
                // is re-dispatched with payload already holding the next task, which then runs
                // first on the new pass.
                while (true) {
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable th) {
                        CrashLogger.handleException(Unit2.INSTANCE, th);
                    }
                    AtomicIntegerFieldUpdater runningWorkers = DispatchQueue.runningWorkersUpdater;
                    DispatchQueue dispatchQueue = (DispatchQueue) this.target;
                    Runnable next = dispatchQueue.nextTask();
                    if (next != null) {
                        this.payload = next;
                        count++;
                        // after 16 tasks in a row give the dispatcher a chance to reschedule
                        if (count >= 16) {
                            CoroutineDispatcher coroutineDispatcher = dispatchQueue.dispatcher;
                            if (coroutineDispatcher.isDispatchNeeded(dispatchQueue)) {
                                coroutineDispatcher.dispatch(dispatchQueue, this);
                                return;
                            }
                        }
                    } else {
                        // An empty queue ends this worker.
                        return;
                    }
                }
            case 13:
                ((Dispatcher) this.target).resumeUndispatched((Frame) this.payload, Unit.INSTANCE);
                return;
            case 14:
                try {
                    // Drains the sequential executor's queue on this thread.
                    drainQueue();
                    return;
                } catch (Error error) {
                    // An Error escaping the drain would otherwise leave the state at RUNNING, and
                    // every later drainQueue call would then stop at its RUNNING check; resetting
                    // it to IDLE under the queue lock prevents that before the Error is rethrown.
                    synchronized (((SequentialExecutor2) this.target).queue) {
                        ((SequentialExecutor2) this.target).state = TaskState.IDLE;
                        throw error;
                    }
                }
            case 15:
                ((Channel) ((Holder2) this.target).channel).shutdown();
                AppCenterLog.debug("AppCenter", "Channel completed shutdown.");
                ((Semaphore) this.payload).release();
                return;
            case 16:
                ClientKey.Builder clientBuilder = SignInHolder.clientBuilder;
                // Completes sign-in from the response in payload. If connectionResult failed, the
                // failure is reported; if it succeeded, the nested resolve response must be
                // non-null, and its own accountResult must also succeed before success is reported
                // with the resolved account and the holder's scopes.
                zak signInResponse = (zak) this.payload;
                ConnectionResult connectionResult = signInResponse.b;
                boolean isSuccess = connectionResult.isSuccess();
                SignInHolder signInHolder = (SignInHolder) this.target;
                if (isSuccess) {
                    zav resolveResponse = signInResponse.c;
                    Preconditions3.checkNotNull(resolveResponse);
                    ConnectionResult accountResult = resolveResponse.c;
                    if (!accountResult.isSuccess()) {
                        String resultText = String.valueOf(accountResult);
                        // Success of the outer result with a failed account result is logged
                        // through Log.wtf and then treated as a sign-in failure.
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(resultText), new Exception());
                        signInHolder.callbacks.onSignInFailed(accountResult);
                        signInHolder.client.disconnect();
                        return;
                    }
                    signInHolder.callbacks.onSignInSucceeded(resolveResponse.y(), signInHolder.scopes);
                } else {
                    signInHolder.callbacks.onSignInFailed(connectionResult);
                }
                // Both the success path and the outer failure path end here; the account-failure
                // path disconnects itself before returning, so each path disconnects once.
                signInHolder.client.disconnect();
                return;
            case 17:
                // Applies the holder's transform to the pending result and posts the outcome to
                // the holder's handler: message 0 carries the transformed value, message 1 carries
                // a RuntimeException thrown by the transform.
                Result2 pendingResult = (Result2) this.payload;
                final PendingHolder pendingHolder = (PendingHolder) this.target;
                final Handler handler = pendingHolder.handler;
                final Reference reference = pendingHolder.clientReference;
                try {
                    try {
                        ThreadLocal threadLocal = BasePendingResult.p;
                        // A thread-local from BasePendingResult is set to TRUE only while the
                        // transform runs and is put back to FALSE in the finally block.
                        threadLocal.set(Boolean.TRUE);
                        final ResultTransform transform = pendingHolder.transform;
                        Preconditions3.checkNotNull(transform);
                        handler.sendMessage(handler.obtainMessage(0, transform.apply(pendingResult)));
                    } catch (RuntimeException e) {
                        // Only RuntimeException becomes a message; other throwables still pass
                        // through the finally block and then propagate.
                        handler.sendMessage(handler.obtainMessage(1, e));
                    }
                } finally {
                    // Whatever the outcome, the result is released and the holder is removed from
                    // the client, but only if the client is still reachable through the reference.
                    BasePendingResult.p.set(Boolean.FALSE);
                    PendingHolder.releaseResult(pendingResult);
                    ApiClient2 client = (ApiClient2) reference.get();
                    if (client != null) {
                        client.removeTransform(pendingHolder);
                    }
                }
                return;
            case 18:
                try {
                    ((QueueHolder) this.target).queue.put((Item2) this.payload);
                    return;
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            case 19:
                ((Task2) this.payload).prepare();
                if (ThreadUtils.isRepostRequired()) {
                    ((Task2) this.payload).getScheduler().post(this);
                    return;
                }
                // pendingTime is read into the flag and reset to zero before flushing, so a flush
                // happens only when a time was pending; a second run with no new pending time does
                // nothing.
                if (((Flusher) this.target).pendingTime != 0) {
                    count = 1;
                }
                ((Flusher) this.target).pendingTime = 0L;
                if (count != 0) {
                    ((Flusher) this.target).flush();
                    return;
                }
                return;
            case 20:
                // Builds a fetch request from the task's limits and fetches content from the view
                // in payload. Any exception while building, collecting or recording is logged
                // twice and ends the branch without rethrowing.
                FetchTask fetchTask = (FetchTask) this.target;
                String contentTag = fetchTask.contentTag;
                FetchRequest request;
                Context appContext;
                try {
                    request = new FetchRequest(fetchTask.maxLength, fetchTask.maxDepth, fetchTask.minLength, fetchTask.weightFactor, fetchTask.textLimit, fetchTask.viewLimit, fetchTask.wordLimit, fetchTask.includeHidden);
                    appContext = zzv.zzb().b();
                } catch (Exception e) {
                    zzm.zzh("Exception in fetchContentOnUIThread", e);
                    zzv.zzp().r(e, "ContentFetchTask.fetchContent");
                    return;
                }
                View view = (View) this.payload;
                FetchResult fetchResult;
                int textCount;
                try {
                    // The duplicate check runs only when there is an app context and a non-empty
                    // content tag; the view tag's resource id is looked up by the name held in the
                    // CONTENT_TAG_ID flag.
                    if (appContext != null && !TextUtils.isEmpty(contentTag)) {
                        Resources resources = appContext.getResources();
                        String tag = (String) view.getTag(resources.getIdentifier((String) zzbe.zzc().a(AdFlags.CONTENT_TAG_ID), "id", appContext.getPackageName()));
                        // this view was already fetched
                        if (tag != null && tag.equals(contentTag)) {
                            return;
                        }
                    }
                    // finish() is called on the request after collect has filled it and before its
                    // counts and score are read.
                    fetchResult = fetchTask.collect(view, request);
                    request.finish();
                    textCount = fetchResult.textCount;
                } catch (Exception e) {
                    zzm.zzh("Exception in fetchContentOnUIThread", e);
                    zzv.zzp().r(e, "ContentFetchTask.fetchContent");
                    return;
                }
                int imageCount = fetchResult.imageCount;
                // A view that yielded neither text nor images is not recorded.
                if (textCount == 0 && imageCount == 0) {
                    return;
                }
                FetchHistory history = fetchTask.history;
                try {
                    // With images present the request is always added to the history. With text
                    // only, a zero score drops it, and otherwise it is added only if the history
                    // does not already contain it; for example, textCount 5, imageCount 0 and
                    // score 0 records nothing.
                    if (imageCount == 0) {
                        if (request.score == 0) {
                            return;
                        }
                    } else {
                        history.add(request);
                        return;
                    }
                    if (history.contains(request)) {
                        return;
                    }
                    history.add(request);
                    return;
                } catch (Exception e) {
                    zzm.zzh("Exception in fetchContentOnUIThread", e);
                    zzv.zzp().r(e, "ContentFetchTask.fetchContent");
                    return;
                }
            case 21:
                zzv.zzj();
                zzn.zza(((zzbry) this.target).a, (AdOverlayInfoParcel) this.payload, true);
                return;
            case 22:
                // Maps a finished task through the continuation into resultTask. A canceled source
                // cancels the result without calling the continuation.
                Task task = (Task) this.payload;
                if (task.isCanceled()) {
                    ((Mapper) this.target).resultTask.cancel();
                    return;
                }
                Object continuationResult;
                try {
                    continuationResult = ((Mapper) this.target).continuation.then(task);
                } catch (TaskExecutionException e) {
                    // A TaskExecutionException is unwrapped when its cause is an Exception;
                    // otherwise the wrapper itself becomes the failure.
                    if (e.getCause() instanceof Exception) {
                        ((Mapper) this.target).resultTask.setException((Exception) e.getCause());
                        return;
                    } else {
                        ((Mapper) this.target).resultTask.setException(e);
                        return;
                    }
                } catch (Exception e) {
                    ((Mapper) this.target).resultTask.setException(e);
                    return;
                }
                ((Mapper) this.target).resultTask.setResult(continuationResult);
                return;
            case 23:
                HashMap stateNames = MediaView.stateNames;
                // Track metadata is read only when the REPORT_MEDIA_METADATA flag is on, an event
                // listener is set and the player in payload is non-null; the controller below is
                // notified in every case.
                boolean reportEnabled = (Boolean) zzbe.zzc().a(AdFlags.REPORT_MEDIA_METADATA);
                MediaView mediaView = (MediaView) this.target;
                MediaPlayer mediaPlayer;
                if (reportEnabled && mediaView.eventListener != null && (mediaPlayer = (MediaPlayer) this.payload) != null) {
                    MediaPlayer.TrackInfo[] trackInfo = null;
                    try {
                        trackInfo = mediaPlayer.getTrackInfo();
                    } catch (RuntimeException e) {
                        // A RuntimeException from getTrackInfo is reported and leaves trackInfo
                        // null, so the metadata step is skipped.
                        zzv.zzp().r(e, "AdMediaPlayerView.reportMetadata");
                    }
                    if (trackInfo != null) {
                        HashMap metadata = new HashMap();
                        // count serves as the track index; null tracks and tracks of a type other
                        // than video (1) or audio (2) are skipped, and a later track of the same
                        // type overwrites earlier keys.
                        while (count < trackInfo.length) {
                            MediaPlayer.TrackInfo track = trackInfo[count];
                            if (track != null) {
                                int trackType = track.getTrackType();
                                MediaFormat audioFormat;
                                MediaFormat videoFormat;
                                if (trackType != 1) {
                                    if (trackType == 2 && (audioFormat = track.getFormat()) != null) {
                                        if (audioFormat.containsKey("mime")) {
                                            metadata.put("audioMime", audioFormat.getString("mime"));
                                        }
                                        // The codecs-string key exists only from API level 30,
                                        // which is why both codec reads check SDK_INT first.
                                        if (Build.VERSION.SDK_INT >= 30 && audioFormat.containsKey("codecs-string")) {
                                            metadata.put("audioCodec", audioFormat.getString("codecs-string"));
                                        }
                                    }
                                } else if (trackType == 1 && (videoFormat = track.getFormat()) != null) {
                                    if (videoFormat.containsKey("frame-rate")) {
                                        // Frame rate can be stored as a float or an integer;
                                        // getFloat throws ClassCastException for an integer value,
                                        // so the catch reads it again as an integer.
                                        try {
                                            metadata.put("frameRate", String.valueOf(videoFormat.getFloat("frame-rate")));
                                        } catch (ClassCastException e) {
                                            metadata.put("frameRate", String.valueOf(videoFormat.getInteger("frame-rate")));
                                        }
                                    }
                                    if (videoFormat.containsKey("bitrate")) {
                                        // The bitrate is also kept on the view, besides being
                                        // reported as a string.
                                        mediaView.bitrate = Integer.valueOf(videoFormat.getInteger("bitrate"));
                                        metadata.put("bitRate", String.valueOf(mediaView.bitrate));
                                    }
                                    if (videoFormat.containsKey("width") && videoFormat.containsKey("height")) {
                                        // Reported only when both dimensions exist, as width then
                                        // height, for example "1920x1080".
                                        metadata.put("resolution", videoFormat.getInteger("width") + "x" + videoFormat.getInteger("height"));
                                    }
                                    if (videoFormat.containsKey("mime")) {
                                        metadata.put("videoMime", videoFormat.getString("mime"));
                                    }
                                    if (Build.VERSION.SDK_INT >= 30 && videoFormat.containsKey("codecs-string")) {
                                        metadata.put("videoCodec", videoFormat.getString("codecs-string"));
                                    }
                                }
                            }
                            count++;
                        }
                        if (!metadata.isEmpty()) {
                            // No event is sent when no track yielded any key.
                            mediaView.eventListener.dispatchEvent("onMetadataEvent", metadata);
                        }
                    }
                }
                MediaController mediaController = mediaView.controller;
                if (mediaController != null) {
                    mediaController.onMetadataReported();
                    return;
                }
                return;
            case 24:
                // Like kind 22, but the continuation returns a further Task: a null task is
                // reported to the mapper as a NullPointerException, and otherwise the mapper is
                // added as success, failure and cancel listener on Executors2.immediate, so it
                // receives the result of the next task.
                Mapper mapper = (Mapper) this.target;
                Task nextTask;
                try {
                    nextTask = (Task) mapper.continuation.then((Task) this.payload);
                } catch (TaskExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        mapper.resultTask.setException((Exception) e.getCause());
                        return;
                    } else {
                        mapper.resultTask.setException(e);
                        return;
                    }
                } catch (Exception e) {
                    mapper.resultTask.setException(e);
                    return;
                }
                if (nextTask == null) {
                    mapper.onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                Executor2 executor = Executors2.immediate;
                nextTask.addOnSuccessListener(executor, mapper);
                nextTask.addOnFailureListener(executor, mapper);
                nextTask.addOnCanceledListener(executor, mapper);
                return;
            case 25:
                // Here the target holds the script text and the payload holds the WebView.
                WebViewHelper.evaluateScript((WebView) this.payload, (String) this.target);
                return;
            case 26:
                ListenableFuture listenableFuture = (ListenableFuture) this.payload;
                // A FutureWrapper can report its failure directly, which avoids going through
                // getDone for that case.
                if (listenableFuture instanceof FutureWrapper) {
                    Throwable failure = ((FutureWrapper) listenableFuture).tryGetFailure();
                    if (failure != null) {
                        ((ResultListener) this.target).fail(failure);
                        return;
                    }
                }
                Object doneValue;
                try {
                    // An ExecutionException is unwrapped so the listener sees the original cause;
                    // any other throwable is passed on as it is, and success hands the done value
                    // to complete.
                    doneValue = FutureUtils.getDone(listenableFuture);
                } catch (ExecutionException e) {
                    ((ResultListener) this.target).fail(e.getCause());
                    return;
                } catch (Throwable th) {
                    ((ResultListener) this.target).fail(th);
                    return;
                }
                ((ResultListener) this.target).complete(doneValue);
                return;
            case 27:
                InstallReferrerTask installReferrerTask = (InstallReferrerTask) this.target;
                ReferrerHolder referrerHolder = installReferrerTask.referrerHolder;
                com.google.android.gms.measurement.internal.i measurement = referrerHolder.service;
                MeasurementScheduler scheduler = measurement.j;
                com.google.android.gms.measurement.internal.i.e(scheduler);
                // Asserts that this runs on the measurement worker thread before the referrer
                // service is called.
                scheduler.checkOnWorkerThread();
                ReferrerService referrerService = (ReferrerService) this.payload;
                MeasurementLog measurementLog = measurement.i;
                Bundle bundle = new Bundle();
                // The request bundle carries only the package name; a null response or an
                // exception is written to the measurement error log instead of being thrown.
                bundle.putString("package_name", installReferrerTask.packageName);
                try {
                    if (referrerService.getInstallReferrer(bundle) == null) {
                        com.google.android.gms.measurement.internal.i.e(measurementLog);
                        measurementLog.error.write("Install Referrer Service returned a null response");
                    }
                } catch (Exception e) {
                    com.google.android.gms.measurement.internal.i.e(measurementLog);
                    String message = e.getMessage();
                    measurementLog.error.writeValue("Exception occurred while retrieving the Install Referrer", message);
                }
                MeasurementScheduler closingScheduler = referrerHolder.service.j;
                com.google.android.gms.measurement.internal.i.e(closingScheduler);
                closingScheduler.checkOnWorkerThread();
                throw new IllegalStateException("Unexpected call on client side");
            case 28:
                // Calls the listener under the notifier's lock; see deliverResult.
                deliverResult();
                return;
            default:
                // Any kind not listed above initializes measurement on the target. After checking
                // that it runs on the worker thread, it builds, initializes and stores a config,
                // an app-info object stamped with the init time, an identity and a service, in
                // that order, before the utility objects are initialized and the logging steps
                // run.
                com.google.android.gms.measurement.internal.i app = (com.google.android.gms.measurement.internal.i) this.target;
                MeasurementScheduler appScheduler = app.j;
                com.google.android.gms.measurement.internal.i.e(appScheduler);
                appScheduler.checkOnWorkerThread();
                MeasurementConfig config = new MeasurementConfig(app);
                config.initialize();
                app.v = config;
                InitParams initParams = (InitParams) this.payload;
                long initTime = initParams.initTime;
                com.google.android.gms.measurement.internal.d appInfo = new com.google.android.gms.measurement.internal.d(app);
                appInfo.o = 0L;
                appInfo.p = null;
                appInfo.h = initTime;
                appInfo.l();
                app.w = appInfo;
                MeasurementIdentity identity = new MeasurementIdentity(app);
                identity.initialize();
                app.t = identity;
                MeasurementService measurementService = new MeasurementService(app);
                measurementService.initialize();
                app.u = measurementService;
                MeasurementUtils utils = app.l;
                utils.initialize();
                app.h.k();
                app.w.m();
                MeasurementLog log = app.i;
                com.google.android.gms.measurement.internal.i.e(log);
                log.info.writeValue("App measurement initialized, version", 106000L);
                com.google.android.gms.measurement.internal.i.e(log);
                log.info.write("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String appId = appInfo.q();
                if (TextUtils.isEmpty(app.b)) {
                    if (utils.isSameApp(appId, app.g.c)) {
                        com.google.android.gms.measurement.internal.i.e(log);
                        log.info.write("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                    } else {
                        com.google.android.gms.measurement.internal.i.e(log);
                        log.info.write("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app ".concat(String.valueOf(appId)));
                    }
                }
                com.google.android.gms.measurement.internal.i.e(log);
                log.debug.write("Debug-level message logging enabled");
                int componentCount = app.E;
                AtomicInteger initializedCount = app.G;
                // A mismatch between the expected component count and the atomic counter is only
                // logged; initialization goes on and the target is still marked and handed the
                // options.
                if (componentCount != initializedCount.get()) {
                    com.google.android.gms.measurement.internal.i.e(log);
                    log.error.writeValues("Not all components initialized", Integer.valueOf(app.E), Integer.valueOf(initializedCount.get()));
                }
                app.x = true;
                app.b(initParams.options);
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 14:
                // Null payload means no task is running, so the executor's state is shown instead.
                Runnable current = (Runnable) this.payload;
                if (current == null) {
                    StringBuilder stateText = new StringBuilder("SequentialExecutorWorker{state=");
                    stateText.append(((SequentialExecutor2) this.target).state);
                    stateText.append('}');
                    return stateText.toString();
                }
                StringBuilder runningText = new StringBuilder("SequentialExecutorWorker{running=");
                runningText.append(current);
                runningText.append('}');
                return runningText.toString();
            case 26:
                // Builds the text with ClassTagFactory from this object and adds the listener as a
                // value.
                StringHelper helper = ClassTagFactory.create(this);
                helper.addValue((ResultListener) this.target);
                return helper.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Builds the drain worker for kind 14; payload starts null, so toString reports the executor
     * state until a task is polled.
     */
    public TaskDispatchRunnable(SequentialExecutor2 sequentialExecutor) {
        this.kind = 14;
        this.target = sequentialExecutor;
    }

    /**
     * Builds the kind 27 task: the referrer service becomes payload and the first
     * InstallReferrerTask becomes target.
     */
    public TaskDispatchRunnable(InstallReferrerTask installReferrerTask, ReferrerService referrerService, InstallReferrerTask owner) {
        this.kind = 27;
        this.payload = referrerService;
        this.target = installReferrerTask;
    }
}
