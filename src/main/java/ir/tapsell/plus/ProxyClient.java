/*
 * Declares calls that send a ProxyRequest or fetch a token through an ApiClient2, each returning a
 * ResultFuture of a result type nested here. ResponseResult exposes the ProxyResponse and
 * TokenResult exposes the token string, and both extend Result2.
 */
package ir.tapsell.plus;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.proxy.ProxyRequest;
import com.google.android.gms.auth.api.proxy.ProxyResponse;

@RetainedApi
@ExposedApi
public interface ProxyClient {
    @ExposedApi
    @NonNull
    @Deprecated
    ResultFuture<ProxyClient.ResponseResult> proxy(@NonNull ApiClient2 googleApiClient, @NonNull ProxyRequest proxyRequest);

    @Deprecated
    @RetainedApi
    @ExposedApi
    @NonNull
    ResultFuture<ProxyClient.TokenResult> fetchToken(@NonNull ApiClient2 googleApiClient);

    @RetainedApi
    @ExposedApi
    public interface ResponseResult extends Result2 {
        @ExposedApi
        @NonNull
        ProxyResponse getResponse();
    }

    @RetainedApi
    @ExposedApi
    public interface TokenResult extends Result2 {
        @ExposedApi
        @NonNull
        @RetainedApi
        String getToken();
    }
}
