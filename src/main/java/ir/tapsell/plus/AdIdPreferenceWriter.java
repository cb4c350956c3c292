/*
 * Writes an ad-ID preference into the given Bundle: key "adid_p" gets "1" when built opted out,
 * otherwise "0".
 */
package ir.tapsell.plus;

import android.os.Bundle;

public final class AdIdPreferenceWriter implements ConsentSetter {
    public final boolean optedOut;

    public AdIdPreferenceWriter(boolean optedOut) {
        this.optedOut = optedOut;
    }

    @Override
    public final void apply(Object bundle) {
        ((Bundle) bundle).putString("adid_p", true != this.optedOut ? "0" : "1");
    }
}
