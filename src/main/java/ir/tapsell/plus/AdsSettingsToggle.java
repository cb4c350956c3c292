/*
 * Holds an on/off flag for one key and reports each change of that flag to the object returned by
 * zzv.zzo(), and it acts as an AdEventListener so that configuration events drive it. setEnabled
 * does anything only when that object's o check passes for the stored context. Changes are
 * serialized on a private lock. The object's e method is called when the flag turns on and its f
 * method when it turns off, and only when the value actually flips and the key is non-empty.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.zzv;

public final class AdsSettingsToggle implements AdEventListener {
    public final Context context;
    public boolean enabled;
    public final String key;
    public final Object lock;

    public AdsSettingsToggle(Context context, String str) {
        // Falls back to the passed context when getApplicationContext returns null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.key = str;
        this.enabled = false;
        this.lock = new Object();
    }

    public final String getKey() {
        return this.key;
    }

    public final void setEnabled(boolean z) {
        // If the o check fails, the call is dropped entirely and the flag keeps its old value.
        if (zzv.zzo().o(this.context)) {
            synchronized (this.lock) {
                if (this.enabled != z) {
                    this.enabled = z;
                    // The flag is still updated for a null or empty key; only the e or f call is
                    // skipped.
                    if (TextUtils.isEmpty(this.key)) {
                        return;
                    }
                    if (this.enabled) {
                        zzv.zzo().e(this.context, this.key);
                    } else {
                        zzv.zzo().f(this.context, this.key);
                    }
                }
            }
        }
    }

    @Override
    public final void onConfigChanged(AdEvent2 adEvent2) {
        setEnabled(adEvent2.enabled);
    }
}
