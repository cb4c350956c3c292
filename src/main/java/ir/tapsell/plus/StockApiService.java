/*
 * Retrofit endpoint definitions for stock data. Each method sends a GET to a handler path with the
 * map's entries as query parameters, and returns a Call whose body is converted to the declared
 * type.
 */
package ir.tapsell.plus;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface StockApiService {
    /**
     * Same path as fetchAlmasDetail; only the type the body is converted to differs.
     */
    @GET("AlmasDataHandler")
    Call<TradeRecord> fetchAlmasSummary(@QueryMap Map<String, String> map);

    @GET("AlmasDataHandler")
    Call<AlmasDetailResponse> fetchAlmasDetail(@QueryMap Map<String, String> map);

    /**
     * Same path as fetchStockFutureDetail; only the type the body is converted to differs.
     */
    @GET("StockFutureInfoHandler")
    Call<StockFutureInfo> fetchStockFutureInfo(@QueryMap Map<String, String> map);

    /**
     * The body is converted to a list of quotes rather than a single object.
     */
    @GET("StockInformationHandler")
    Call<List<StockQuote>> fetchStockInformation(@QueryMap Map<String, String> map);

    @GET("StockFutureInfoHandler")
    Call<StockFutureDetail> fetchStockFutureDetail(@QueryMap Map<String, String> map);
}
