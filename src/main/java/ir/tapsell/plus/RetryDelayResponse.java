/*
 * Parses a JSON server response into its nextRequestWaitMillis value, the wait before the next
 * request, returned as a RetryDelayResponseValue.
 */
package ir.tapsell.plus;

import android.util.JsonReader;
import android.util.JsonToken;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

import java.io.IOException;
import java.io.Reader;

@AutoValue
public abstract class RetryDelayResponse {

    public RetryDelayResponse() {}

    @NonNull
    public static RetryDelayResponse parseRetryDelay(@NonNull Reader jsonStream) throws IOException {
        JsonReader jsonReader = new JsonReader(jsonStream);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String fieldName = jsonReader.nextName();
                if (fieldName.equals("nextRequestWaitMillis")) {
                    if (jsonReader.peek() == JsonToken.STRING) {
                        return new RetryDelayResponseValue(Long.parseLong(jsonReader.nextString()));
                    }
                    return new RetryDelayResponseValue(jsonReader.nextLong());
                }
                jsonReader.skipValue();
            }
        } finally {
            jsonReader.close();
        }
        throw new IOException("Response is missing nextRequestWaitMillis field.");
    }

    /**
     * Retry delay in milliseconds.
     */
    public abstract long getRetryDelayMillis();

    public RetryDelayResponse(int i) {}

}
