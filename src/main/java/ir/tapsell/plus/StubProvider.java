/*
 * Implements many unrelated interfaces in one class and picks behaviour in some methods from the
 * kind given to the constructor. Only computeColors, computeColorsVariant, createCollector and
 * toString read kind; the other methods return fixed values, do nothing, or throw. Most executor
 * methods route into newFixedThreadPool or newThreadPool, which build pools with equal core and
 * maximum size on an unbounded queue, let idle threads end after 60 seconds, and wrap the result
 * so callers cannot reconfigure it. The JSON pair passes objects through by cast.
 */
package ir.tapsell.plus;

import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.common.api.Status;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class StubProvider implements FadeEvaluator, FadeEvaluatorCompat, Headers, JsonConverter, ExecutorFactory,
        ExecutorProvider2,
        RequestManagerTreeNode,
        SharingStarted,
        CallbackWrapper, MarkerInterface, CueParserFactory, RewardItem,
        SeekSource,
        DataSink, TrackSinkProvider,
        VideoSinkListener, SeekIndexProvider,
        SessionListener, SessionCallback {
    /**
     * Selects the branch in the kind-dependent methods; in toString, 15 and 16 give SharingStarted
     * names.
     */
    public final int kind;

    public StubProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public FadeResult computeColors(float progress, float fadeStart, float fadeEnd) {
        // With kind 0, the first value runs from 255 to 0 and the second from 0 to 255, both over
        // fadeStart to fadeEnd.
        switch (this.kind) {
            case 0:
                return new FadeResult(FadeMath.lerp(255, fadeStart, fadeEnd, 0, progress), FadeMath.lerp(0, fadeStart, fadeEnd, 255, progress), false);
            default:
                // Any other kind takes a split point from remapValue with 0.35, then fades the
                // first value over fadeStart to the split and the second over the split to
                // fadeEnd.
                float remapValue = UiHelpers.remapValue(fadeEnd, fadeStart, 0.35f, fadeStart);
                return new FadeResult(FadeMath.lerp(255, fadeStart, remapValue, 0, progress), FadeMath.lerp(0, remapValue, fadeEnd, 255, progress), false);
        }
    }

    @Override
    public ExecutorService newSingleThreadExecutor(ThreadFactory threadFactory, PoolPriority priority) {
        // One thread, so tasks run one at a time in submission order; priority is unused.
        return newFixedThreadPool(1, threadFactory, priority);
    }

    @Override
    public ExecutorService newBoundedExecutor(ThreadFactory threadFactory, int i) {
        // The requested size i is ignored, so this always gives a one-thread pool.
        return newThreadPool(1, threadFactory, 1);
    }

    @Override
    public boolean isSupported(ResponseMessage androidMessage) {
        return false;
    }

    @Override
    public ValueFlow createCollector(final SubscriptionCounter subscriptionCount) {
        // Kind 15 returns a flow of a single START and ignores the subscription count; every other
        // kind collects from that count.
        switch (this.kind) {
            case 15:
                return new SingleValueFlow(ShareCommand.START);
            default:
                return new LambdaFlow(
                        new CollectFlowLambda(subscriptionCount, null)
                );

        }
    }

    @Override
    public Object then(Task task) throws ApiStatusException {
        // The task result must be a Boolean: true yields null, and false throws with status code
        // 13.
        if (((Boolean) task.getResult()).booleanValue()) {
            return null;
        }
        throw new ApiStatusException(new Status(13, "listener already unregistered", null, null));
    }

    @Override
    public void onVideoFrame(VideoSink videoSink, FrameInfo frameInfo) {

    }

    @Override
    public void onSessionEvent(long j, String str) {

    }

    @Override
    public ScheduledExecutorService newScheduledExecutor(int i, ThreadFactory threadFactory, PoolPriority priority) {
        // Uses i core threads and the given factory; priority is not used.
        return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(i, threadFactory));
    }

    @Override
    public CueParser createParser(ResponseMessage format) {
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }

    @Override
    public long getDurationUs(ExtractorInput extractorInput) {
        return -1L;
    }

    @Override
    public int getSupportLevel(ResponseMessage format) {
        return 1;
    }

    @Override
    public JSONObject toJson(Object value) {
        // Throws ClassCastException for any value that is not a JSONObject.
        return (JSONObject) value;
    }

    @Override
    public Object fromJson(JSONObject jSONObject) {
        return jSONObject;
    }

    @Override
    public void reset() {

    }

    @Override
    public void seek(long j) {

    }

    @Override
    public ExecutorService newFixedThreadPool(int i, ThreadFactory threadFactory, PoolPriority priority) {
        // With an unbounded queue the pool never grows past i threads, so extra tasks wait in the
        // queue.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(i, i, 60, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        // Lets even core threads end after 60 idle seconds, so an idle pool holds no threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return Executors.unconfigurableExecutorService(threadPoolExecutor);
    }

    @Override
    public void clear() {
        // clear, createFrame and update all throw, so callers must not rely on them.
        throw new UnsupportedOperationException();
    }

    @Override
    public int getAmount() {
        return 1;
    }

    @Override
    public String getType() {
        return "";
    }

    @Override
    public ScheduledExecutorService newScheduledPool(int i, PoolPriority priority) {
        return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(i));
    }

    @Override
    public Map getHeaders() {
        return Collections.EMPTY_MAP;
    }

    @Override
    public ExecutorService newThreadPool(int i, ThreadFactory threadFactory, int i2) {
        // i2 is ignored; only i sets the thread count.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(i, i, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return Executors.unconfigurableExecutorService(threadPoolExecutor);
    }

    @Override
    public ExecutorService newCachedThreadPool(ThreadFactory threadFactory, PoolPriority priority) {
        return Executors.unconfigurableExecutorService(Executors.newCachedThreadPool(threadFactory));
    }

    @Override
    public TrackSink createFrame(int i, int i2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void execute(String str, String str2, PoolPriority priority, Runnable runnable) {
        // Starts a new thread named by str2 on each call, with no pooling; str and priority are
        // unused.
        new Thread(runnable, str2).start();
    }

    @Override
    public void releaseVideoSink(VideoSink videoSink) {

    }

    @Override
    public ExecutorService newSingleThreadExecutorDefault(PoolPriority priority) {
        return newFixedThreadPoolDefault(1, priority);
    }

    @Override
    public FadeResult computeColorsVariant(float progress, float fadeStart, float fadeEnd) {
        switch (this.kind) {
            case 1:
                return new FadeResult(FadeMathCompat.lerp(255, fadeStart, fadeEnd, 0, progress), FadeMathCompat.lerp(0, fadeStart, fadeEnd, 255, progress), false);
            default:
                float remapValue = UiHelpers.remapValue(fadeEnd, fadeStart, 0.35f, fadeStart);
                return new FadeResult(FadeMathCompat.lerp(255, fadeStart, remapValue, 0, progress), FadeMathCompat.lerp(0, remapValue, fadeEnd, 255, progress), false);
        }
    }


    @Override
    public Future submit(String s, String s1, PoolPriority priority, Runnable runnable) {
        // The FutureTask lets the caller wait for or cancel the work; on completion its result is
        // null.
        FutureTask futureTask = new FutureTask(runnable, null);
        new Thread(futureTask, s1).start();
        return futureTask;
    }

    @Override
    public ExecutorService newCachedThreadPoolDefault(PoolPriority priority) {
        return Executors.unconfigurableExecutorService(Executors.newCachedThreadPool());
    }

    @Override
    public void update(SeekIndex seekIndex) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public ExecutorService newPool(int i, int i2) {
        // Both arguments are ignored, and the pool always has four threads.
        return newThreadPool(4, Executors.defaultThreadFactory(), 2);
    }

    @Override
    public Set getDescendants() {
        return Collections.EMPTY_SET;
    }

    @Override
    public byte[] getBytes() {
        return null;
    }

    @Override
    public ExecutorService newFixedThreadPoolDefault(int i, PoolPriority priority) {
        return newFixedThreadPool(i, Executors.defaultThreadFactory(), priority);
    }

    @Override
    public void onVideoSinkAttached(VideoSink videoSink) {

    }

    @Override
    public void flush() {

    }

    @Override
    public SeekIndex getSeekIndex() {
        return new FixedSeekIndex(-9223372036854775807L, 0L);
    }

    @Override
    public void endSession(Object obj) {
        // obj must be both a ListenerRegistry2 and a JavascriptSession, or a ClassCastException
        // occurs before the session closes.
        ListenerRegistry2 registry = (ListenerRegistry2) obj;
        zze.zza("Ending javascript session.");
        ((JavascriptSession) registry).close();
    }

    @Override
    public String toString() {
        // Kinds other than 15 and 16 fall back to the default Object string.
        switch (this.kind) {
            case 15:
                return "SharingStarted.Eagerly";
            case 16:
                return "SharingStarted.Lazily";
        }
        return super.toString();
    }
}
