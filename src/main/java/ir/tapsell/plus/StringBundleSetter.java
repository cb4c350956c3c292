/*
 * Writes its stored string into a given Bundle and, when addMarker is set, also writes the string
 * "1"; the argument must be a Bundle or the cast fails.
 */
package ir.tapsell.plus;

import android.os.Bundle;

public final class StringBundleSetter implements ConsentSetter {
    public final boolean addMarker;
    public final String value;

    public StringBundleSetter(String value, boolean addMarker) {
        this.value = value;
        this.addMarker = addMarker;
    }

    @Override // ir.tapsell.plus.ConsentSetter
    public final void apply(Object obj) {
        Bundle bundle = (Bundle) obj;
        bundle.putString("", this.value);
        if (this.addMarker) {
            bundle.putString("", "1");
        }
    }
}
