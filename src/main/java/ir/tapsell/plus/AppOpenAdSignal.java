/*
 * Supplies the constant string app_open_ad. getInstance returns the shared instance held in
 * SignalInstances instead of creating a new one.
 */
package ir.tapsell.plus;

public final class AppOpenAdSignal implements ValueSupplier2 {

    public AppOpenAdSignal() {
    }

    public static AppOpenAdSignal getInstance() {
        return SignalInstances.APP_OPEN_AD;
    }

    @Override // ir.tapsell.plus.ValueSupplier2
    public final Object get() {
        return "app_open_ad";
    }

    public AppOpenAdSignal(int i) {
    }
}
