/*
 * An AutoValue value type for a request whose content is either a source name or raw bytes. It
 * also carries an optional code, log source, client info and connection info, plus event time,
 * uptime and timezone offset. Each static factory creates the generated builder and sets only one
 * of name or payload; the other fields are set through NetworkRequestBuilder before build().
 */
package ir.tapsell.plus;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class NetworkRequest {

    public NetworkRequest() {}

    @NonNull
    public static NetworkRequestBuilder fromString(@NonNull String string) {
        AutoValue_NetworkRequest_Builder builder = new AutoValue_NetworkRequest_Builder();
        // Only the name is set here, so the payload stays at its default unless set later.
        builder.sourceName = string;
        return builder;
    }

    @NonNull
    public static NetworkRequestBuilder fromBytes(@NonNull byte[] payload) {
        AutoValue_NetworkRequest_Builder builder = new AutoValue_NetworkRequest_Builder();
        // Only the payload is set here, so the source name stays at its default.
        builder.payload = payload;
        return builder;
    }

    @Nullable
    public abstract byte[] getPayload();

    @Nullable
    public abstract String getSourceName();

    @Nullable
    public abstract Integer getCode();

    @Nullable
    public abstract LogSource getLogSource();

    @Nullable
    public abstract OverrideConfig getClientInfo();

    @Nullable
    public abstract AutoValueBytes getNetworkConnectionInfo();

    /**
     * The three long properties are primitive and so required, and an AutoValue builder's build()
     * throws IllegalStateException if any of them was never set.
     */
    public abstract long getEventMillis();

    public abstract long getUptimeMillis();

    public abstract long getTimezoneOffset();

    /**
     * Behaves like the no-argument constructor.
     */
    public NetworkRequest(int i) {}

    @AutoValue.Builder
    public abstract static class NetworkRequestBuilder {
        public NetworkRequestBuilder() {}

        @NonNull public abstract NetworkRequest build();

        @NonNull public abstract NetworkRequestBuilder setLogSource(@Nullable LogSource logSource);

        @NonNull public abstract NetworkRequestBuilder setClientInfo(@Nullable OverrideConfig clientInfo);

        @NonNull public abstract NetworkRequestBuilder setNetworkConnectionInfo(@Nullable AutoValueBytes networkConnectionInfo);

        @NonNull public abstract NetworkRequestBuilder setCode(@Nullable Integer code);

        @NonNull public abstract NetworkRequestBuilder setEventMillis(long eventMillis);

        @NonNull public abstract NetworkRequestBuilder setUptimeMillis(long uptimeMillis);

        @NonNull public abstract NetworkRequestBuilder setTimezoneOffset(long timezoneOffset);

        public NetworkRequestBuilder(int i) {}
    }
}
