/*
 * Deprecated interface for sign-in options: a mode, whose two constants are 1 and 3, an optional
 * list of scopes, and a non-null Bundle form of the options.
 */
package ir.tapsell.plus;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Scope;

import java.util.List;
import com.google.android.gms.common.annotation.KeepForSdk;

@Deprecated
public interface AuthOptions {
    @KeepForSdk
    int MODE_DEFAULT = 1;
    @KeepForSdk
    int MODE_EXTENDED = 3;

    @KeepForSdk
    int getMode();

    @Nullable
    @KeepForSdk
    List<Scope> getScopes();

    @NonNull
    @KeepForSdk
    Bundle toBundle();
}
