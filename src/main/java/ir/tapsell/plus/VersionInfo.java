/*
 * Holds version parts and renders them as a dotted string: name, major and timestamp, then suffix
 * when non-empty, then extra when the APPEND_VERSION_EXTRA flag is on.
 */
package ir.tapsell.plus;

import android.text.TextUtils;

import com.google.android.gms.ads.internal.client.zzbe;

public final class VersionInfo {
    public final String name;
    public final String suffix;
    public int major;
    public long timestamp;
    public final Integer extra;

    /**
     * The repo argument becomes suffix and minor becomes major.
     */
    public VersionInfo(String name, String repo, int minor, long timestamp, Integer extra) {
        this.name = name;
        this.suffix = repo;
        this.major = minor;
        this.timestamp = timestamp;
        this.extra = extra;
    }

    public final String toString() {
        String base = this.name + "." + this.major + "." + this.timestamp;
        String result = this.suffix;
        if (!TextUtils.isEmpty(result)) {
            result = io.netty.util.internal.SharedHelpers.concat(base, ".", result);
        } else {
            result = base;
        }

        FlagDefinition flag = AdFlags.APPEND_VERSION_EXTRA;
        // extra is appended only when it is non-null and suffix is non-empty; extra 2 makes the
        // string end in .2.
        if (((Boolean) zzbe.zzc().getValue(flag)) && this.extra != null && !TextUtils.isEmpty(this.suffix)) {
            return result + "." + this.extra;
        } else {
            return result;
        }
    }
}
