/*
 * Wraps one string and puts it into a new Bundle under a fixed key.
 */
package ir.tapsell.plus;

import android.os.Bundle;

public final class StringBundleWrapper {
    public static final String BUNDLE_KEY;
    public final String value;

    static {
        // Zero written in base 36 is "0", so the key is the string "0".
        BUNDLE_KEY = Integer.toString(0, 36);
    }

    public StringBundleWrapper(String str) {
        this.value = str;
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY, this.value);
        return bundle;
    }
}
