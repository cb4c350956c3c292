/*
 * Writes the two stored strings into the JSON object that zzbr.zzg returns for the "pii" key,
 * under "doritos" and "doritos_v2". apply expects a JSONObject argument, and a JSONException is
 * logged instead of thrown.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.util.zzbr;
import com.google.android.gms.ads.internal.util.zze;

import org.json.JSONException;
import org.json.JSONObject;

public final class PiiConsentSetter implements ConsentSetter {
    public final String value;
    public final String valueV2;

    public PiiConsentSetter(String str, String str2) {
        this.value = str;
        this.valueV2 = str2;
    }

    @Override
    public final void apply(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        try {
            JSONObject zzg = zzbr.zzg(jSONObject, "pii");
            // If put fails, the second key is not written. A null value removes the key instead of
            // storing it, as JSONObject.put does with null.
            zzg.put("doritos", this.value);
            zzg.put("doritos_v2", this.valueV2);
        } catch (JSONException unused) {
            zze.zza("Failed putting doritos string.");
        }
    }
}
