/*
 * Builds a settings snapshot as a Callable. It reads a comma-separated key list and a minimum SDK
 * level from the flag store. On a new enough device it maps each key to the value zzci.zza returns
 * for it.
 */
package ir.tapsell.plus;

import android.os.Build;

import com.google.android.gms.ads.internal.client.zzbe;
import com.google.android.gms.ads.internal.util.zzci;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class AdSettingsCallable implements Callable {
    public AdSettingsCallable() {
    }

    /**
     * The int argument is ignored; both constructors make the same stateless callable.
     */
    public AdSettingsCallable(int i) {
    }

    // Maps each comma-separated key of the flag to its value when the SDK level is high enough
    @Override  
    public final Object call() {
        int i = 0;
        HashMap hashMap = new HashMap();
        String strValue = (String) zzbe.zzc().get(AdFlags.KEY_LIST);
        // A null or empty list, or a device SDK_INT below the flag, yields a snapshot of an empty
        // map.
        if (strValue != null && !strValue.isEmpty()) {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= ((Integer) zzbe.zzc().get(AdFlags.MIN_SDK)).intValue()) {
                // The -1 limit keeps trailing empty pieces, so "a,b," splits into three entries; a
                // repeated key keeps only its last put.
                String[] split = strValue.split(",", -1);
                int length = split.length;
                while (i < length) {
                    String str = split[i];
                    hashMap.put(str, zzci.zza(str));
                    i++;
                }
            }
        }
        return new SettingsSnapshot(hashMap);
    }
}
