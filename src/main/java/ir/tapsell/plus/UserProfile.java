/*
 * Mutable JSON record of five nullable strings, read from and written to the keys id, ver, name,
 * locale and userId. read and write use the same key for each field. equals and hashCode both
 * cover all five fields and compare null-safely, which keeps them consistent.
 */
package ir.tapsell.plus;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class UserProfile implements JsonModel {
    public String appId;
    public String locale;
    public String name;
    public String userId;
    public String version;

    public UserProfile() {
    }

    @Override
    public final void read(JSONObject jSONObject) {
        // An absent key sets its field to null, not empty, and replaces any earlier value; for
        // example, an object without locale leaves locale null.
        this.appId = jSONObject.optString("id", null);
        this.version = jSONObject.optString("ver", null);
        this.name = jSONObject.optString("name", null);
        this.locale = jSONObject.optString("locale", null);
        this.userId = jSONObject.optString("userId", null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Using getClass instead of instanceof means a subclass instance never equals a plain
        // UserProfile, even when every field matches.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UserProfile userProfile = (UserProfile) obj;
        String str = this.appId;
        // Each field is compared null-safely: two nulls match, null against non-null fails, and
        // otherwise String.equals decides.
        if (str != null) {
            if (!str.equals(userProfile.appId)) {
                return false;
            }
        } else if (userProfile.appId != null) {
            return false;
        }
        String str2 = this.version;
        if (str2 != null) {
            if (!str2.equals(userProfile.version)) {
                return false;
            }
        } else if (userProfile.version != null) {
            return false;
        }
        String str3 = this.name;
        if (str3 != null) {
            if (!str3.equals(userProfile.name)) {
                return false;
            }
        } else if (userProfile.name != null) {
            return false;
        }
        String str4 = this.locale;
        if (str4 != null) {
            if (!str4.equals(userProfile.locale)) {
                return false;
            }
        } else if (userProfile.locale != null) {
            return false;
        }
        // The last field returns its comparison directly rather than falling through.
        String str5 = this.userId;
        String str6 = userProfile.userId;
        if (str5 != null) {
            return str5.equals(str6);
        }
        if (str6 == null) {
            return true;
        }
        return false;
    }

    public final String getAppId() {
        return this.appId;
    }

    public final String getLocale() {
        return this.locale;
    }

    public final String getName() {
        return this.name;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getVersion() {
        return this.version;
    }

    @Override
    public final int hashCode() {
        String str = this.appId;
        // A 31-multiplier hash over the fields in the same order equals checks them, with null
        // counted as 0, so a profile with all fields null hashes to 0. Because the setters change
        // fields, editing a profile while it sits in a hash set changes its hash.
        int hashCode = str != null ? str.hashCode() : 0;
        int i = hashCode * 31;
        String str2 = this.version;
        int hashCode2 = i + (str2 != null ? str2.hashCode() : 0);
        int i2 = hashCode2 * 31;
        String str3 = this.name;
        int hashCode3 = i2 + (str3 != null ? str3.hashCode() : 0);
        int i3 = hashCode3 * 31;
        String str4 = this.locale;
        int hashCode4 = i3 + (str4 != null ? str4.hashCode() : 0);
        int i4 = hashCode4 * 31;
        String str5 = this.userId;
        return i4 + (str5 != null ? str5.hashCode() : 0);
    }

    @Override
    public final void write(JSONStringer jSONStringer) throws JSONException {
        // The order of these calls fixes the key order in the emitted JSON; how null values are
        // handled is left to JsonHelpers.write.
        JsonHelpers.write(jSONStringer, "id", this.appId);
        JsonHelpers.write(jSONStringer, "ver", this.version);
        JsonHelpers.write(jSONStringer, "name", this.name);
        JsonHelpers.write(jSONStringer, "locale", this.locale);
        JsonHelpers.write(jSONStringer, "userId", this.userId);
    }

    /**
     * The setters do no validation; any string, null included, is stored as given.
     */
    public final void setAppId(String str) {
        this.appId = str;
    }

    public final void setLocale(String str) {
        this.locale = str;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final void setUserId(String str) {
        this.userId = str;
    }

    public final void setVersion(String str) {
        this.version = str;
    }

    /**
     * The int argument is ignored; the profile starts with all fields null.
     */
    public UserProfile(int i) {
    }
}
