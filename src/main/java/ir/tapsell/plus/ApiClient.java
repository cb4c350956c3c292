/*
 * Wraps a Retrofit service with one callback-style method per endpoint; each method enqueues its
 * call asynchronously and hands the outcome to a ResultHandler supplied by the caller. One
 * in-memory cookie jar is plugged into the OkHttp client, so cookies it holds, including ones
 * added by setCookie, are offered to this client's requests. Most calls go through
 * HandlerCallback, which turns each response into onSuccess, onError or onFailure. The token from
 * setAuthToken is copied into request bodies only by submitSigned and submitSession, so it must be
 * set before those calls.
 */
package ir.tapsell.plus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
   /**
    * Shared with the OkHttp client built in the constructor, so anything read from or added to it
    * concerns this client's own traffic.
    */
   public final MemoryCookieJar cookieJar;
   /**
    * Null until setAuthToken runs; it is read when a call is made, so a change affects only calls
    * made afterwards.
    */
   public String authToken;
   public Retrofit retrofit;
   public ApiService service;

   public ApiClient() {
      MemoryCookieJar jar = new MemoryCookieJar();
      // The jar starts with a fresh empty list, so a new client carries no cookies.
      jar.cookies = new ArrayList();
      this.cookieJar = jar;
      // OkHttp offers each response's cookies to this jar and asks it for cookies before each
      // request.
      OkHttpClient client = new OkHttpClient.Builder()
              .cookieJar(cookieJar)
              .build();
      // Bodies are converted to and from JSON with Gson; the base URL is whatever
      // RetrofitClient.Companion.serverUrl returns for the default address given.
      this.retrofit =
      ( new Retrofit.Builder())
                      .baseUrl(ir.lorritor.bourse.RetrofitClient.Companion.serverUrl("https://api.trading.example/"))
                      .addConverterFactory(GsonConverterFactory.create())
                      .client(client)
                      .build();

      // Retrofit generates the ApiService implementation here; every fetch and submit method below
      // delegates to it.
      this.service = (ApiService)this.retrofit.create(ApiService.class);
   }

   public final void setAuthToken(String token) {
      this.authToken = token;
   }

   public final void fetchLatest(ApiClient.LatestCallback callback) {
      // enqueue returns at once, and the handler is called later when a response or a failure
      // arrives.
      this.service.fetchLatest().enqueue((Callback)(new ApiClient.HandlerCallback(callback)));
   }

   public final void fetchAll(String quantity, ApiClient.AllCallback callback) {
      // The result type is a List, not an ApiEnvelope, so this call goes through
      // AllCallbackAdapter, which also gets this client, instead of HandlerCallback.
      this.service.fetchAll(quantity).enqueue(new AllCallbackAdapter(this, callback));
   }

   public final void fetchCharges(ApiClient.ChargesCallback callback) {
      this.service.fetchCharges().enqueue((Callback)(new ApiClient.HandlerCallback(callback)));
   }

   public final void fetchSummary(ApiClient.SummaryCallback callback) {
      this.service.fetchSummary().enqueue((Callback)(new ApiClient.HandlerCallback(callback)));
   }

   public final void fetchByCode(String code, ApiClient.CodeCallback callback) {
      this.service.fetchByCode(code).enqueue((Callback)(new ApiClient.HandlerCallback(callback)));
   }

   public final void fetchByKeys(String key, ApiClient.KeysCallback callback) {
      // The service takes an array of keys, so the single key is wrapped as a one-element array.
      String[] array = new String[]{key};
      this.service.fetchByKeys(array).enqueue((Callback)(new ApiClient.HandlerCallback(callback)));
   }

   public final void fetchByName(String name, ApiClient.NameCallback callback) {
      this.service.fetchByName(name).enqueue((Callback)(new ApiClient.HandlerCallback(callback)));
   }

   public final void fetchPrices(ApiClient.PricesCallback callback) {
     this.service.fetchPrices().enqueue((Callback)(new HandlerCallback(callback)));
   }

   public final void fetchSettings(ApiClient.SettingsCallback callback) {
      this.service.fetchSettings().enqueue((Callback) new ApiClient.HandlerCallback(callback));
   }

   public final void fetchUnits(ApiClient.ListCallback callback) {
      this.service.fetchUnits().enqueue((Callback) new ApiClient.HandlerCallback(callback));
   }

   public final void fetchInfo(ApiClient.DefaultCallback callback) {
      this.service.fetchInfo().enqueue((Callback) new ApiClient.HandlerCallback(callback));
   }

   public final void requestOtp(OtpRequest request, ApiClient.OtpCallback callback) {
      this.service.requestOtp(request).enqueue((Callback) new ApiClient.HandlerCallback(callback));
   }

   public final void submitDetails(DetailsRequest request, ApiClient.DetailsCallback callback) {
      this.service.submitDetails(request).enqueue((Callback) new ApiClient.HandlerCallback(callback));
   }

   public final void submitForm(FormRequest request, ApiClient.FormCallback callback) {
      this.service.submitForm(request).enqueue((Callback)(new ApiClient.HandlerCallback(callback)));
   }

   public final void setCookie(Cookie cookie) {
      // Adds to the same jar the OkHttp client consults, so the cookie is available to the
      // following requests.
      this.cookieJar.saveCookie(cookie);
   }

   public final void submitSigned(SignedRequest request, ApiClient.SignedCallback callback) {
      // The token is written into the caller's request object itself; if setAuthToken was never
      // called, null is copied.
      request.authToken = this.authToken;
      this.service.submitSigned(request).enqueue((Callback)(new ApiClient.HandlerCallback(callback)));
   }

   public final void submitTimedEntry(TimedEntry request, ApiClient.TimedEntryCallback callback) {
      this.service.submitTimedEntry(request).enqueue((Callback)(new ApiClient.HandlerCallback(callback)));
   }

   public final void submitBuyOrder(BuyOrderRequest request, ApiClient.BuyOrderCallback callback) {
      this.service.submitBuyOrder(request).enqueue((Callback)(new ApiClient.HandlerCallback(callback)));
   }

   public final void submitQuery(QueryRequest request, ApiClient.QueryCallback callback) {
      this.service.submitQuery(request).enqueue((Callback)(new ApiClient.HandlerCallback(callback)));
   }

   public final void submitLookup(LookupRequest request, ApiClient.LookupCallback callback) {
      this.service.submitLookup(request).enqueue((Callback)(new ApiClient.HandlerCallback(callback)));
   }

   public final void submitSession(SessionRequest request, ApiClient.SessionCallback callback) {
      // Same token copy as submitSigned; the request object passed in is changed before it is
      // sent.
      request.authToken = this.authToken;
      this.service.submitSession(request).enqueue((Callback)(new ApiClient.HandlerCallback(callback)));
   }

   public final void verify(VerificationRequest request, ApiClient.VerificationCallback callback) {
      this.service.verify(request).enqueue((Callback)(new ApiClient.HandlerCallback(callback)));
   }

   public final void submitBundle(BundleRequest request, ApiClient.BundleCallback callback) {
      this.service.submitBundle(request).enqueue((Callback)(new ApiClient.HandlerCallback(callback)));
   }

   public final void submitRequestId(RequestIdBody request, ApiClient.RequestIdCallback callback) {
      this.service.submitRequestId(request).enqueue((Callback)(new ApiClient.HandlerCallback(callback)));
   }

   public final Cookie getAuthCookie() {
      // Looks up the cookie by the fixed name "AuthCookie"; what comes back when no such cookie
      // exists is decided by MemoryCookieJar.getCookie.
      return this.cookieJar.getCookie("AuthCookie");
   }

   /**
    * Adapts a Retrofit Callback to a ResultHandler. onResponse casts every successful body to
    * ApiEnvelope, so it fits only endpoints whose response type is an ApiEnvelope.
    */
   public class HandlerCallback<T> implements Callback<T> {
      public final ApiClient.ResultHandler handler;

      public HandlerCallback(ApiClient.ResultHandler<T> handler) {
         this.handler = handler;
      }

      @Override
      public void onResponse(Call<T> call, Response<T> response) {
         // isSuccessful means an HTTP status from 200 to 299; only then is the body read.
         if (response.isSuccessful()) {
            ApiEnvelope env = (ApiEnvelope)response.body();
            // A 2xx reply can still carry an application error: success false sends the envelope's
            // code and message to onError instead of onSuccess.
            if (env.success) {
               this.handler.onSuccess(response.body());
            } else {
               Object errorCode = env.errorCode;
               // The code is turned into text, or passed as null when the envelope has none; for
               // example an errorCode of 42 arrives as "42".
               this.handler.onError(errorCode != null ? errorCode.toString() : null, env.message);
            }
         } else {
            // A non-2xx reply reports the HTTP status as text with the status message; for example
            // 404 arrives as "404".
            this.handler.onError(String.valueOf(response.code()), response.message());
         }

      }

      @Override
      public final void onFailure(Call<T> call, Throwable throwable) {
         // Retrofit calls this for network errors and for errors while building the request or
         // converting the response; no body reaches the handler in that case.
         this.handler.onFailure(throwable);
      }
   }

   /**
    * Each interface below fixes the ResultHandler type for one endpoint, so call sites receive a
    * typed body without casting.
    */
   public interface OtpCallback extends ApiClient.ResultHandler<OtpResponse> {
   }

   public interface DetailsCallback extends ApiClient.ResultHandler<ResponseData> {
   }

   public interface FormCallback extends ApiClient.ResultHandler<FormResponse> {
   }

   public interface TimedEntryCallback extends ApiClient.ResultHandler<ZeroParamBase> {
   }

   public interface KeysCallback extends ApiClient.ResultHandler<KeysResponse> {
   }

   public interface BuyOrderCallback extends ApiClient.ResultHandler<BuyOrderResponse> {
   }

   public interface NameCallback extends ApiClient.ResultHandler<OrdersResponse> {
   }

   public interface QueryCallback extends ApiClient.ResultHandler<QueryResponse> {
   }

   public interface LookupCallback extends ApiClient.ResultHandler<LookupResponse> {
   }

   public interface SettingsCallback extends ApiClient.ResultHandler<OrdersResponse> {
   }

   public interface SessionCallback extends ApiClient.ResultHandler<SessionResponse> {
   }

   public interface SignedCallback extends ApiClient.ResultHandler<SignedResponse> {
   }

   public interface AllCallback extends ApiClient.ResultHandler<List<SymbolItem>> {
   }

   public interface CodeCallback extends ApiClient.ResultHandler<CodeResponse> {
   }

   public interface DefaultCallback extends ApiClient.ResultHandler<DefaultResponse> {
   }

   public interface LatestCallback extends ApiClient.ResultHandler<CaptchaResponse> {
   }

   public interface ListCallback extends ApiClient.ResultHandler<StockInfoResponse> {
   }

   public interface PricesCallback extends ApiClient.ResultHandler<TransactionList> {
   }

   public interface VerificationCallback extends ApiClient.ResultHandler<ApiResponse> {
   }

   public interface ChargesCallback extends ApiClient.ResultHandler<ChargesResponse> {
   }

   public interface SummaryCallback extends ApiClient.ResultHandler<SummaryResponse> {
   }

   public interface BundleCallback extends ApiClient.ResultHandler<IntegerDataBundle> {
   }

   public interface RequestIdCallback extends ApiClient.ResultHandler<DataResponse> {
   }

   /**
    * Each call ends in one of three outcomes: onSuccess with the body, onError with a code and a
    * message (either may be null), or onFailure with the thrown error.
    */
   public interface ResultHandler<T> {
      void onSuccess(T var1);

      void onError(String var1, String var2);

      void onFailure(Throwable var1);
   }

}
