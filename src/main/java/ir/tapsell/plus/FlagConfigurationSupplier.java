/*
 * Returns the flag_configuration string from the given SharedPreferences, or the empty JSON object
 * "{}" when that key is absent.
 */
package ir.tapsell.plus;

import android.content.SharedPreferences;

public final class FlagConfigurationSupplier implements WebViewFactory2 {
    public final SharedPreferences preferences;

    public FlagConfigurationSupplier(SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
    }

    @Override
    public final Object get() {
        return this.preferences.getString("flag_configuration", "{}");
    }
}
