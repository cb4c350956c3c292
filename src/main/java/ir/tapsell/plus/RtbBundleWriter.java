/*
 * Writes the stored rtb string into a Bundle. It nests the adapter initialization status bundle
 * under its own key only when that bundle has entries.
 */
package ir.tapsell.plus;

import android.os.Bundle;

public final class RtbBundleWriter implements ConsentSetter {
    public final String rtbValue;
    public final Bundle initStatus;

    public RtbBundleWriter(String rtbValue, Bundle initStatus) {
        this.rtbValue = rtbValue;
        this.initStatus = initStatus;
    }

    @Override
    public final void set(Object builder) {
        Bundle bundle = (Bundle) builder;
        bundle.putString("rtb", this.rtbValue);
        Bundle initStatus = this.initStatus;
        // An empty status bundle is left out, so readers then find no
        // adapter_initialization_status key at all.
        if (!initStatus.isEmpty()) {
            bundle.putBundle("adapter_initialization_status", initStatus);
        }
    }
}
