/*
 * Reads packageInfo from a signal entry's payload through a static helper. The result may be null.
 */
package ir.tapsell.plus;

import android.content.pm.PackageInfo;

import androidx.annotation.Nullable;

public final class PackageInfoSupplier implements ValueSupplier2 {
    @Nullable
    public static PackageInfo getPackageInfo(SignalEntry signalEntry) {
        return signalEntry.payload.packageInfo;
    }

    @Override
    @Nullable
    public final Object get() {
        throw null;
    }
}
