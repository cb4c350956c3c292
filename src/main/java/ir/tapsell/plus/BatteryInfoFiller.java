/*
 * Writes battery state into a Bundle under the nested path device, then battery, using the level
 * and charging flag fixed at construction. accept fails with a ClassCastException if its argument
 * is not a Bundle.
 */
package ir.tapsell.plus;

import android.os.Bundle;

public final class BatteryInfoFiller implements ValueConsumer {
    public final double batteryLevel;
    public final boolean charging;

    public BatteryInfoFiller(double batteryLevel, boolean charging) {
        this.batteryLevel = batteryLevel;
        this.charging = charging;
    }

    @Override
    public final void accept(Object obj) {
        Bundle bundle = (Bundle) obj;
        Bundle deviceBundleToFill = BundleUtils.getBundleSubField(bundle, "device");
        // Each sub-bundle is put back under its key, so the bundle that receives the battery
        // values stays reachable from the outer bundle through device and battery.
        bundle.putBundle("device", deviceBundleToFill);
        Bundle bundle2 = BundleUtils.getBundleSubField(deviceBundleToFill, "battery");
        deviceBundleToFill.putBundle("battery", bundle2);
        bundle2.putBoolean("is_charging", this.charging);
        bundle2.putDouble("battery_level", this.batteryLevel);
    }
}
