/*
 * Writes the stored flag into a Bundle under the key is_gbid; the object passed to fillBundle must
 * be a Bundle.
 */
package ir.tapsell.plus;

import android.os.Bundle;

public final class GbidBundleFiller implements BundleFiller {
    public final boolean isGbid;

    @Override
    public final void fillBundle(Object obj) {
        ((Bundle) obj).putBoolean("is_gbid", this.isGbid);
    }

    public GbidBundleFiller(boolean isGbid) {
        this.isGbid = isGbid;
    }
}
