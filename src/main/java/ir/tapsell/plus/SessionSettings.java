/*
 * Gathers the settings for a session: suppliers built from the context and network config, plus
 * fixed numeric and flag defaults. Every field is final except the two executor factories and
 * paused, which stay writable after construction.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.os.Looper;

public final class SessionSettings {
    public final Context context;
    public final ValueSupplier4 networkClient;
    public final StorageSupplier storage;
    public WebViewFactory2 primaryExecutorFactory;
    public WebViewFactory2 secondaryExecutorFactory;
    public final DeviceInfoSupplier deviceInfo;

    public final Looper looper;
    public final DefaultInstance retryPolicy;
    public final int concurrency;
    public final boolean cacheEnabled;
    public final LogLevel logLevel;
    public final BackoffPolicy backoffPolicy;
    public final ClockProvider timeSource;
    public final long minDelayMillis;

    public final long maxDelayMillis;

    public final boolean autoStart;
    public final String tag;
    /**
     * Not set in the constructor, so it starts as false.
     */
    public boolean paused;
    public final int priority;

    public SessionSettings(Context context, NetworkConfig networkConfig) {
        ValueSupplier4 valueSupplier4 = new ValueSupplier4(networkConfig);
        StorageSupplier storageSupplier = new StorageSupplier(context);
        // Each call of this factory makes a new PrimaryExecutor over the captured context.
        WebViewFactory2 primaryFactory = () -> new PrimaryExecutor(context);
        SwitchSupplier switchSupplier = new SwitchSupplier(0);
        DeviceInfoSupplier deviceInfoSupplier = new DeviceInfoSupplier(context);
        // Throws NullPointerException for a null context, though only after the suppliers above
        // have already been given it.
        context.getClass();
        this.context = context;
        this.networkClient = valueSupplier4;
        this.storage = storageSupplier;
        this.primaryExecutorFactory = primaryFactory;
        this.secondaryExecutorFactory = switchSupplier;
        this.deviceInfo = deviceInfoSupplier;
        // The looper is taken once, at construction.
        this.looper = ImageUtils.currentLooper();
        this.retryPolicy = DefaultInstance.DEFAULT;
        this.concurrency = 1;
        this.cacheEnabled = true;
        this.logLevel = LogLevel.DEFAULT;
        // Both bounds pass through ImageUtils.convertMillis before use.
        this.backoffPolicy = new BackoffPolicy(ImageUtils.convertMillis(20L), ImageUtils.convertMillis(500L));
        this.timeSource = ClockProvider.DEFAULT;
        // The minimum delay of 500 stays below the maximum of 2000.
        this.minDelayMillis = 500L;
        this.maxDelayMillis = 2000L;
        this.autoStart = true;
        this.tag = "";
        this.priority = -1000;
    }
}
