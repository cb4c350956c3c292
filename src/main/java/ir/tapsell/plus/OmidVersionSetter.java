/*
 * Writes the stored version string into the given Bundle under the key "omid_v". The argument must
 * be a Bundle.
 */
package ir.tapsell.plus;

import android.os.Bundle;

public final class OmidVersionSetter implements OmidSetter {
    public final String version;

    public OmidVersionSetter(String str) {
        this.version = str;
    }

    @Override
    public final void setOmidVersion(Object obj) {
        OmidBundles.putString((Bundle) obj, "omid_v", this.version);
    }
}
