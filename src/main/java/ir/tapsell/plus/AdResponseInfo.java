/*
 * Immutable holder for one ad response's metadata: request id, format, optional JSON extras, a
 * secure flag and the AFMA version string.
 */
package ir.tapsell.plus;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import org.json.JSONObject;

public final class AdResponseInfo {
    public final String afmaVersion;
    /**
     * Null when the constructor received null, so callers of getExtras must check.
     */
    @Nullable
    public final JSONObject extras;
    public final String requestId;
    public final boolean secure;
    public final String format;

    public AdResponseInfo(String requestId, VersionInfoParcel versionInfoParcel, String format, @Nullable JSONObject extras, boolean flag, boolean secure) {
        // Only the version string is kept from the parcel; the parcel itself is not stored.
        this.afmaVersion = versionInfoParcel.afmaVersion;
        this.extras = extras;
        this.requestId = requestId;
        this.format = format;
        this.secure = secure;
    }

    public final String getFormat() {
        return this.format;
    }

    public final String getAfmaVersion() {
        return this.afmaVersion;
    }

    public final String getRequestId() {
        return this.requestId;
    }

    @Nullable
    public final JSONObject getExtras() {
        return this.extras;
    }

    public final boolean isSecure() {
        return this.secure;
    }

}
