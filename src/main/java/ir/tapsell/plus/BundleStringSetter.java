/*
 * Writes the held string into the Bundle passed to applyTo under one fixed key; the argument must
 * be a Bundle.
 */
package ir.tapsell.plus;

import android.os.Bundle;

public final class BundleStringSetter implements ConsentSetter {

    public final String value;

    public BundleStringSetter(String s) {
        this.value = s;
    }

    @Override
    public final void applyTo(Object obj) {
        ((Bundle) obj).putString("", this.value);
    }
}
