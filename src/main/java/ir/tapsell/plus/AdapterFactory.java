/*
 * Builds an ad adapter for a request and picks the adapter class from the request's ad format.
 * Every adapter gets the context, ClientApi, executor, config source and clientJarVersion held by
 * the factory. It also gets the listener set at that moment and its own RetryPolicy from
 * createRetryPolicy. The listener field is read as each adapter is built, so a later setListener
 * call does not change what earlier adapters were given.
 */
package ir.tapsell.plus;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.internal.ClientApi;
import com.google.android.gms.ads.internal.client.zzbe;
import com.google.android.gms.ads.internal.client.zzcf;
import com.google.android.gms.ads.internal.client.zzft;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import java.util.concurrent.ScheduledExecutorService;

public final class AdapterFactory {
    public final ScheduledExecutorService executor;
    /**
     * The only non-final field; it stays null until setListener runs.
     */
    public AdapterCreatorInterface listener;
    public final ir.tapsell.plus.ConfigSource config;
    public final Context context;
    public final ClientApi clientApi;
    public final VersionInfoParcel versionInfo;

    public AdapterFactory(Context context, VersionInfoParcel versionInfo, ScheduledExecutorService executor, ConfigSource configSource) {
        this.context = context;
        this.versionInfo = versionInfo;
        this.executor = executor;
        // One ClientApi is created per factory and is shared by every adapter it builds.
        this.clientApi = new ClientApi();
        this.config = configSource;
    }

    /**
     * The two delays are fetched again on every call rather than cached, and the constants 2.0 and
     * 0.2 are the same in every policy.
     */
    public static RetryPolicy createRetryPolicy() {
        FlagDefinition flagDefinition1 = AdFlags.retryBaseDelay;
        // The fetched object is cast to Long and unboxed, so the flag must hold a Long.
        long longValue = (Long) zzbe.zzc().a(flagDefinition1);

        FlagDefinition flagDefinition2 = AdFlags.retryMaxDelay;
        long longValue2 = (Long) zzbe.zzc().a(flagDefinition2);

        return new RetryPolicy(longValue, 2.0d, longValue2, 0.2d);
    }

    @Nullable
    public final AdapterResult createAdapter(zzft adRequest, zzcf adClient) {
        AdapterResult component0;
        // Null comes back both when getAdFormat gives null and when the ordinal is not 1, 2 or 5,
        // so callers must handle both.
        AdFormat adFormat = AdFormat.getAdFormat(adRequest.zzb);
        if (adFormat != null) {
            int ordinal = adFormat.ordinal();
            // The switch keys on the enum ordinal, so reordering the AdFormat constants changes
            // which adapter is built. For example, ordinal 5 builds a NativeAdapter.
            switch (ordinal) {
                case 1: {
                    VersionInfoParcel versionInfo = this.versionInfo;
                    int i = versionInfo.clientJarVersion;
                    AdapterCreatorInterface listener = this.listener;
                    // Each adapter receives a separate RetryPolicy object made by its own call.
                    RetryPolicy retryPolicy = AdapterFactory.createRetryPolicy();
                    ClientApi clientApi = this.clientApi;
                    Context context = this.context;
                    ScheduledExecutorService scheduledExecutorService = this.executor;
                    ConfigSource configSource = this.config;
                    // The trailing 0 is passed unchanged to all three adapter constructors.
                    component0 = new BannerAdapter(clientApi, context, i, listener, adRequest, adClient, scheduledExecutorService, retryPolicy, configSource, 0);
                    break;
                }

                case 2: {
                    VersionInfoParcel versionInfo = this.versionInfo;
                    int i = versionInfo.clientJarVersion;
                    AdapterCreatorInterface listener = this.listener;
                    RetryPolicy retryPolicy = AdapterFactory.createRetryPolicy();
                    ClientApi clientApi = this.clientApi;
                    Context context = this.context;
                    ScheduledExecutorService scheduledExecutorService = this.executor;
                    ConfigSource configSource = this.config;
                    component0 = new InterstitialAdapter(clientApi, context, i, listener, adRequest, adClient, scheduledExecutorService, retryPolicy, configSource, 0);
                    break;
                }

                case 5: {
                    VersionInfoParcel versionInfo = this.versionInfo;
                    int i = versionInfo.clientJarVersion;
                    AdapterCreatorInterface listener = this.listener;
                    RetryPolicy retryPolicy = AdapterFactory.createRetryPolicy();
                    ClientApi clientApi = this.clientApi;
                    Context context = this.context;
                    ScheduledExecutorService scheduledExecutorService = this.executor;
                    ConfigSource configSource = this.config;
                    component0 = new NativeAdapter(clientApi, context, i, listener, adRequest, adClient, scheduledExecutorService, retryPolicy, configSource, 0);
                    break;
                }

                default:
                    return null;
            }
        } else {
            component0 = null;
        }

        return component0;
    }

    /**
     * Affects only adapters created after this call.
     */
    public final void setListener(AdapterCreatorInterface adapterListener) {
        this.listener = adapterListener;
    }
}
