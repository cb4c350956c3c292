/*
 * Base for typed settings, each with a key, a default value and an override value. Subclasses
 * convert the value to and from a Bundle, JSON or SharedPreferences. Every instance registers
 * itself with the zzbe.zza() registry when constructed. getValue chooses between the two fields
 * using the shared useOverrides switch, while getFromCache asks the zzbe.zzc() store instead. The
 * static factories build TypedFlag instances, each passing a different final argument per value
 * type.
 */
package ir.tapsell.plus;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzbe;

import org.json.JSONObject;

public abstract class FlagDefinition {
    public final String key;
    public final Object overrideValue;
    public final Object value;

    public final int flagId;

    /**
     * Registration runs inside this constructor, so the registry receives a subclass instance
     * before the subclass's own constructor body has run.
     */
    public FlagDefinition(int i, String str, Object obj, Object obj2) {
        this.flagId = i;
        this.key = str;
        this.value = obj;
        this.overrideValue = obj2;
        zzbe.zza().registerFlag(this);
    }

    public static FlagDefinition createFloatFlag(int i, String str, float f, float f2) {
        return new TypedFlag(1, str, Float.valueOf(f), Float.valueOf(f2), 3);
    }

    public static FlagDefinition createIntFlag(int i, String str, int i2, int i3) {
        return new TypedFlag(1, str, Integer.valueOf(i2), Integer.valueOf(i3), 1);
    }

    public static FlagDefinition createLongFlag(int i, String str, long j, long j2) {
        return new TypedFlag(1, str, Long.valueOf(j), Long.valueOf(j2), 2);
    }

    public static FlagDefinition createExperimentFlag(int i, String str) {
        TypedFlag flag = new TypedFlag(1, "gads:sdk_core_constants:experiment_id", null, null, 4);
        zzbe.zza().registerExperimentFlag(flag);
        return flag;
    }

    public final int getFlagId() {
        return this.flagId;
    }

    /**
     * Goes through the shared store instead of reading value or overrideValue directly.
     */
    public final Object getFromCache() {
        return zzbe.zzc().getFlagValue(this);
    }

    /**
     * Returns overrideValue whenever useOverrides is set, even if that override is null.
     */
    public final Object getValue() {
        if (zzbe.zzc().useOverrides) {
            return this.overrideValue;
        }
        return this.value;
    }

    public final String getKey() {
        return this.key;
    }

    /**
     * Each reader returns the value parsed from its source, and writeToPrefs stores a value under
     * the subclass's rules.
     */
    public abstract Object readFromBundle(Bundle bundle);

    public abstract Object readFromJson(JSONObject jSONObject);

    public abstract Object readFromPrefs(SharedPreferences sharedPreferences);

    public abstract void writeToPrefs(SharedPreferences.Editor editor, Object obj);
}
