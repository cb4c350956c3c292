/*
 * Writes native_version as 0 into the Bundle it receives; both constructors do nothing and the
 * class holds no state.
 */
package ir.tapsell.plus;

import android.os.Bundle;

public final class NativeVersionBundler implements BundleSignal {
    public NativeVersionBundler() {
    }

    @Override
    public final void putNativeVersion(Object o) {
        ((Bundle) o).putInt("native_version", 0);
    }

    public NativeVersionBundler(int i) {
    }
}
