package ir.tapsell.plus;

import ir.lorritor.broker.BrokerState;
import java.util.List;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The broker's market data client (BrokerState.profile): an instrument's day and order queue, its
 * individual/institutional trades, fund NAV, fundamental figures and intraday bars, and the prices
 * of the portfolio's instruments, on the broker server at BrokerState.baseUrl. Each call answers
 * its listener with onSuccess(body), with onError(HTTP status, message) when the server refuses it, or
 * with onFailure when no answer came.
 */
public class BrokerMarketDataApi {

    /** A call's listener. */
    public interface Listener<T> {
        void onSuccess(T body);

        void onError(Integer code, String msg);

        void onFailure(Throwable t);
    }

    /** Fund NAV (nav). */
    public interface NavListener extends Listener<BrokerFundNavResponse> {
    }

    /** Individual/institutional trades (indInst). */
    public interface IndInstListener extends Listener<BrokerIndividualInstitutionalTrade> {
    }

    /** Instrument day and queue (symbol). */
    public interface SymbolListener extends Listener<BrokerSymbolInfoAndQueue> {
    }

    /** Intraday bars (history). */
    public interface HistoryListener extends Listener<List<BrokerPriceHistoryBar>> {
    }

    /** Prices of several instruments (prices). */
    public abstract static class PricesListener implements Listener<List<BrokerSymbolPrice>> {
    }

    /** Fundamental figures (fundamental). */
    public interface FundamentalListener extends Listener<BrokerFundamentalResponse> {
    }

    interface Service {
        @GET("broker/market/nav")
        Call<BrokerFundNavResponse> nav(@Query("id") String instrumentId);

        @GET("broker/market/indinst")
        Call<BrokerIndividualInstitutionalTrade> indInst(@Query("id") String instrumentId);

        @GET("broker/market/symbol")
        Call<BrokerSymbolInfoAndQueue> symbol(@Query("id") String instrumentId);

        @GET("broker/market/history")
        Call<List<BrokerPriceHistoryBar>> history(@Query("id") String instrumentId, @Query("resolution") String resolution,
                                @Query("days") int days, @Query("type") String type);

        @GET("broker/market/prices")
        Call<List<BrokerSymbolPrice>> prices(@Query("id") List<String> instrumentIds);

        @GET("broker/market/fundamental")
        Call<BrokerFundamentalResponse> fundamental(@Query("id") String instrumentId);
    }

    private final Service service;

    public BrokerMarketDataApi() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build();
        String base = BrokerState.Companion.getBaseUrl();
        service = new Retrofit.Builder().client(client).baseUrl(base.endsWith("/") ? base : base + "/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(Service.class);
    }

    public void nav(String instrumentId, NavListener listener) {
        enqueue(service.nav(instrumentId), listener);
    }

    public void indInst(String instrumentId, IndInstListener listener) {
        enqueue(service.indInst(instrumentId), listener);
    }

    public void symbol(String instrumentId, SymbolListener listener) {
        enqueue(service.symbol(instrumentId), listener);
    }

    /** Bars of the last {@code days} days at the given resolution (minutes), of the given chart type. */
    public void history(String instrumentId, char resolution, int days, String type, HistoryListener listener) {
        enqueue(service.history(instrumentId, String.valueOf(resolution), days, type), listener);
    }

    /** Prices in the order of the ids sent. */
    public void prices(String[] instrumentIds, PricesListener listener) {
        enqueue(service.prices(java.util.Arrays.asList(instrumentIds)), listener);
    }

    public void fundamental(String instrumentId, FundamentalListener listener) {
        enqueue(service.fundamental(instrumentId), listener);
    }

    private static <T> void enqueue(Call<T> call, Listener<T> listener) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                if (response.isSuccessful()) {
                    listener.onSuccess(response.body());
                } else {
                    String message = BrokerApi.errorMessage(response);
                    listener.onError(response.code(), message != null ? message : "");
                }
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                listener.onFailure(t);
            }
        });
    }
}
