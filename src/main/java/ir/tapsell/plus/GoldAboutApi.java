package ir.tapsell.plus;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Gold server call MainActivity makes once the user has loaded and gold is enabled; its answer is
 * not read, it only wakes the gold server.
 */
public interface GoldAboutApi {
    @GET("public/about")
    Call<ResponseBody> getAbout();
}
