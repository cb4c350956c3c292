/*
 * Adds a stored memory-info bundle to a request's parameter bundle under its "device" bundle.
 */
package ir.tapsell.plus;

import android.os.Bundle;

public final class MemInfoAppender implements ConsentSetter
{
    public final Bundle memInfo;

    public MemInfoAppender(Bundle memInfo)
    {
        this.memInfo = memInfo;
    }

    @Override
    public final void appendMemInfo(Object target)
    {
        // The target must be a Bundle, or the cast throws ClassCastException.
        Bundle params = (Bundle)target;
        Bundle device = BundleUtils.getOrCreateBundle(params, "device");
        device.putBundle("android_mem_info", memInfo);
        // Putting "device" back attaches it even when getOrCreateBundle had to make a new one.
        params.putBundle("device", device);
    }
}
