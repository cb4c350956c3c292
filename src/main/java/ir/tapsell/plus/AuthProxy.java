/*
 * Static entry points for an auth proxy API: a shared client key, an Api descriptor named
 * "Auth.PROXY_API" that is built from that key, a shared proxy client, and two factories that
 * build a ProxyApiClientImpl from an Activity or a Context with optional options.
 */
package ir.tapsell.plus;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@ExposedApi
@SdkInternal
public final class AuthProxy {

    @NonNull
    public final static Api.ClientKey clientKey = new Api.ClientKey<>(0);

    @NonNull
    @ExposedApi
    @SdkInternal
    public final static Api<AuthProxyOptions> proxyApi = new Api<>("Auth.PROXY_API", new AuthProxyClientBuilder(), clientKey);

    @NonNull
    @ExposedApi
    @SdkInternal
    public final static ProxyClient proxyClient = new ProxyClientImpl(0);

    @NonNull
    @SdkInternal
    public static ProxyApiClient getActivityClient(@NonNull Activity activity, @Nullable AuthProxyOptions options) {
        return new ProxyApiClientImpl(activity, options);
    }

    @NonNull
    @SdkInternal
    public static ProxyApiClient getContextClient(@NonNull Context context, @Nullable AuthProxyOptions options) {
        return new ProxyApiClientImpl(context, options);
    }
}
