/*
 * A MeasurementComponent variant whose isEnabled always returns false, whatever service it is
 * constructed with.
 */
package ir.tapsell.plus;

public final class DisabledFlagHandler extends MeasurementComponent {
    public DisabledFlagHandler(com.google.android.gms.measurement.internal.m0 service) {
        super(service);
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }
}
