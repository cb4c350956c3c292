/*
 * Holds one optional provider string that round-trips through JSON under the "provider" key.
 * Equality and hashing depend on that string alone, with null treated as an ordinary value.
 */
package ir.tapsell.plus;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class ProviderData implements JsonModel {

    public String provider;

    public ProviderData() {
    }

    public ProviderData(int i) {
    }

    @Override
    public final void fromJson(JSONObject json) {
        // The null fallback leaves provider null when the key is absent.
        this.provider = json.optString("provider", null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class comparison, so an instance of a subclass never equals a ProviderData.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ProviderData other = (ProviderData) obj;
        String value = this.provider;
        String otherValue = other.provider;
        if (value != null) {
            return value.equals(otherValue);
        }
        return otherValue == null;
    }

    @Override
    public final int hashCode() {
        String value = this.provider;
        // Null hashes to 0, consistent with equals treating two null providers as equal.
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public final void toJson(JSONStringer stringer) throws JSONException {
        JsonStringerUtils.putValue(stringer, "provider", this.provider);
    }

    public final String getProvider() {
        return this.provider;
    }

    public final void setProvider(String provider) {
        this.provider = provider;
    }
}
