/*
 * Runs one API request through the service's cache. call() builds a lookup key from the request
 * and listener, and gives the cache a pending load. That load is tagged with the request source's
 * key and wraps an ApiLoadCallable over the same service, request and listener.
 */
package ir.tapsell.plus;

import java.util.concurrent.Callable;

public final class ApiCallable implements Callable {
  public final ApiService apiService;
  public final ApiRequest request;
  public final ResponseListener responseListener;

  public ApiCallable(ApiService service, ApiRequest request, ResponseListener responseListener){
    this.apiService = service;
    this.request = request;
    this.responseListener = responseListener;
  }

  @Override
  public Object call() {
    ApiService apiService = this.apiService;
    ApiRequest request = this.request;
    ResponseListener responseListener = this.responseListener;
    RequestKey key = new RequestKey(request, responseListener, null);
    PendingLoad pendingLoad = new PendingLoad(request.params.source.getKey(), new ApiLoadCallable(apiService, request, responseListener));
    // The cache must return an ApiResult, otherwise this cast throws ClassCastException; the
    // unwrapped value is what the caller of call() receives.
    return ((ApiResult) apiService.cache.load(key, pendingLoad)).getValue();
  }
}
