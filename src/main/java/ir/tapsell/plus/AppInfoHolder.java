/*
 * Mutable holder of three nullable strings; both constructors leave all of them null, and the int
 * argument is ignored.
 */
package ir.tapsell.plus;

import androidx.annotation.Nullable;

public final class AppInfoHolder {

    @Nullable
    public String appId;

    @Nullable
    public String packageName;

    @Nullable
    public String sessionToken;

    public AppInfoHolder() {
    }

    public AppInfoHolder(int i) {
    }
}
