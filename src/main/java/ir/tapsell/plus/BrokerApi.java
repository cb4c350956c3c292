package ir.tapsell.plus;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import ir.lorritor.broker.BrokerState;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The broker's trading client (BrokerState.apiConfig): login with a captcha, the account, the
 * portfolio, orders, transactions, symbol search, supervisor-broker changes and password reset,
 * on the broker server at BrokerState.baseUrl. The session is a cookie: the one the server sets at
 * login is kept in the client's jar (sessionCookie), and a stored one is put back with restoreSessionCookie. Each call answers
 * its listener with onSuccess(body), with onError(code, message) when the server refuses it (the HTTP
 * status as code, e.g. "401" for an ended session), or with onFailure when no answer came.
 */
public class BrokerApi {

    /** A call's listener. */
    public interface Listener<T> {
        void onSuccess(T body);

        void onError(String code, String msg);

        void onFailure(Throwable t);
    }

    /** Captcha (captcha). */
    public interface CaptchaListener extends Listener<BrokerCaptchaResponse> {
    }

    /** New order (sendOrder). */
    public interface SendOrderListener extends Listener<BrokerNewOrderResponse> {
    }

    /** Daily portfolio (portfolio). */
    public abstract static class PortfolioListener implements Listener<BrokerDailyPortfolioResponse> {
    }

    /** Delete of a change request (deleteChange). */
    public interface DeleteChangeListener extends Listener<BrokerDeleteChangeResponse> {
    }

    /** Order delete (deleteOrder). */
    public interface DeleteOrderListener extends Listener<BrokerDeleteOrderResponse> {
    }

    /** Order edit (editOrder). */
    public interface EditOrderListener extends Listener<BrokerEditOrderResponse> {
    }

    /** Transactions (transactions). */
    public interface TransactionsListener extends Listener<BrokerTransactionsResponse> {
    }

    /** Account remain (account). */
    public abstract static class AccountListener implements Listener<BrokerAccountRemainResponse> {
    }

    /** Change requests (changes). */
    public interface ChangesListener extends Listener<BrokerChangesResponse> {
    }

    /** Today's orders (todayOrders). */
    public interface TodayOrdersListener extends Listener<BrokerTodayOrdersResponse> {
    }

    /** Order history (orderHistory). */
    public interface OrderHistoryListener extends Listener<BrokerOrderHistoryResponse> {
    }

    /** Symbol search (search). */
    public interface SearchListener extends Listener<List<BrokerSymbolSearchResult>> {
    }

    /** Login (login). */
    public interface LoginListener extends Listener<BrokerLoginResponse> {
    }

    /** Password reset, step three (passwordReset). */
    public interface PasswordResetListener extends Listener<PasswordResetStep3Response> {
    }

    /** New change request (newChange). */
    public interface NewChangeListener extends Listener<BrokerNewChangeResponse> {
    }

    /** Password reset, step one (passwordRequest). */
    public interface PasswordRequestListener extends Listener<PasswordResetStep1Response> {
    }

    /** Password reset, step two (passwordVerify). */
    public interface PasswordVerifyListener extends Listener<PasswordResetStep2Response> {
    }

    /** The broker server's endpoints. */
    interface Service {
        @GET("broker/captcha")
        Call<BrokerCaptchaResponse> captcha();

        @POST("broker/login")
        Call<BrokerLoginResponse> login(@Body BrokerLoginRequest body);

        @GET("broker/account")
        Call<BrokerAccountRemainResponse> account();

        @GET("broker/portfolio")
        Call<BrokerDailyPortfolioResponse> portfolio();

        @GET("broker/orders/today")
        Call<BrokerTodayOrdersResponse> todayOrders();

        @POST("broker/orders/history")
        Call<BrokerOrderHistoryResponse> orders(@Body BrokerOrderHistoryRequest body);

        @POST("broker/order")
        Call<BrokerNewOrderResponse> sendOrder(@Body BrokerNewOrderRequest body);

        @POST("broker/order/edit")
        Call<BrokerEditOrderResponse> editOrder(@Body BrokerEditOrderRequest body);

        @POST("broker/order/delete")
        Call<BrokerDeleteOrderResponse> deleteOrder(@Query("id") String orderId);

        @GET("broker/asset")
        Call<BrokerAssetResponse> asset(@Query("id") String instrumentId);

        @POST("broker/transactions")
        Call<BrokerTransactionsResponse> transactions(@Body BrokerTransactionsRequest body);

        @GET("broker/search")
        Call<List<BrokerSymbolSearchResult>> search(@Query("q") String query);

        @POST("broker/changes")
        Call<BrokerChangesResponse> changes(@Body BrokerChangesRequest body);

        @POST("broker/change")
        Call<BrokerNewChangeResponse> newChange(@Body BrokerNewChangeRequest body);

        @POST("broker/change/delete")
        Call<BrokerDeleteChangeResponse> deleteChange(@Body BrokerDeleteChangeRequest body);

        @POST("broker/password/request")
        Call<PasswordResetStep1Response> passwordRequest(@Body PasswordResetStep1Request body);

        @POST("broker/password/verify")
        Call<PasswordResetStep2Response> passwordVerify(@Body PasswordResetStep2Request body);

        @POST("broker/password/reset")
        Call<PasswordResetStep3Response> passwordReset(@Body PasswordResetStep3Request body);
    }

    /** The key of the captcha last shown; login and reset step one send it with the answer. */
    public String captchaKey;

    private final List<Cookie> cookies = new ArrayList<>();
    private final Service service;

    public BrokerApi() {
        CookieJar jar = new CookieJar() {
            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> received) {
                synchronized (cookies) {
                    for (Cookie cookie : received) {
                        cookies.removeIf(old -> old.name().equals(cookie.name()));
                        cookies.add(cookie);
                    }
                }
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                synchronized (cookies) {
                    return new ArrayList<>(cookies);
                }
            }
        };
        OkHttpClient client = new OkHttpClient.Builder().cookieJar(jar)
                .connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build();
        String base = BrokerState.Companion.getBaseUrl();
        service = new Retrofit.Builder().client(client).baseUrl(base.endsWith("/") ? base : base + "/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(Service.class);
    }

    /** The session cookie the server set (null before a login). */
    public Cookie sessionCookie() {
        synchronized (cookies) {
            return cookies.isEmpty() ? null : cookies.get(0);
        }
    }

    /** Puts a stored session cookie back. */
    public void restoreSessionCookie(Cookie cookie) {
        synchronized (cookies) {
            cookies.removeIf(old -> old.name().equals(cookie.name()));
            cookies.add(cookie);
        }
    }

    public void captcha(CaptchaListener listener) {
        enqueue(service.captcha(), listener);
    }

    public void login(BrokerLoginRequest body, LoginListener listener) {
        body.d = captchaKey;
        enqueue(service.login(body), listener);
    }

    public void account(AccountListener listener) {
        enqueue(service.account(), listener);
    }

    public void portfolio(PortfolioListener listener) {
        enqueue(service.portfolio(), listener);
    }

    public void todayOrders(TodayOrdersListener listener) {
        enqueue(service.todayOrders(), listener);
    }

    public void orderHistory(BrokerOrderHistoryRequest body, OrderHistoryListener listener) {
        enqueue(service.orders(body), listener);
    }

    public void sendOrder(BrokerNewOrderRequest body, SendOrderListener listener) {
        enqueue(service.sendOrder(body), listener);
    }

    public void editOrder(BrokerEditOrderRequest body, EditOrderListener listener) {
        enqueue(service.editOrder(body), listener);
    }

    public void deleteOrder(String orderId, DeleteOrderListener listener) {
        enqueue(service.deleteOrder(orderId), listener);
    }

    public void asset(String instrumentId, Listener<BrokerAssetResponse> listener) {
        enqueue(service.asset(instrumentId), listener);
    }

    public void transactions(BrokerTransactionsRequest body, TransactionsListener listener) {
        enqueue(service.transactions(body), listener);
    }

    public void search(String query, SearchListener listener) {
        enqueue(service.search(query), listener);
    }

    public void changes(BrokerChangesRequest body, ChangesListener listener) {
        enqueue(service.changes(body), listener);
    }

    public void newChange(BrokerNewChangeRequest body, NewChangeListener listener) {
        enqueue(service.newChange(body), listener);
    }

    public void deleteChange(BrokerDeleteChangeRequest body, DeleteChangeListener listener) {
        enqueue(service.deleteChange(body), listener);
    }

    public void passwordRequest(PasswordResetStep1Request body, PasswordRequestListener listener) {
        body.e = captchaKey;
        enqueue(service.passwordRequest(body), listener);
    }

    public void passwordVerify(PasswordResetStep2Request body, PasswordVerifyListener listener) {
        enqueue(service.passwordVerify(body), listener);
    }

    public void passwordReset(PasswordResetStep3Request body, PasswordResetListener listener) {
        enqueue(service.passwordReset(body), listener);
    }

    private static <T> void enqueue(Call<T> call, Listener<T> listener) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                if (response.isSuccessful()) {
                    listener.onSuccess(response.body());
                } else {
                    listener.onError(String.valueOf(response.code()), errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                listener.onFailure(t);
            }
        });
    }

    /** The "message" of an error body, or null. */
    static String errorMessage(Response<?> response) {
        try {
            JsonObject error = JsonParser.parseString(response.errorBody().string()).getAsJsonObject();
            return error.has("message") && !error.get("message").isJsonNull() ? error.get("message").getAsString() : null;
        } catch (Exception e) {
            return null;
        }
    }
}
