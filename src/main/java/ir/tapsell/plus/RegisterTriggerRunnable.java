/*
 * Takes the settings, logger and worker from fields of the measurement service object and passes
 * each one to a static method of that class before using it. An app that is not eligible gets a
 * warning and no thread is started.
 */
package ir.tapsell.plus;

/**
 * Starts trigger registration on a new thread when the app is eligible, and logs otherwise.
 */
public final class RegisterTriggerRunnable implements Runnable {

    public final com.google.android.gms.measurement.internal.i service;

    public RegisterTriggerRunnable(com.google.android.gms.measurement.internal.i service) {
        this.service = service;
    }

    @Override
    public void run() {
        com.google.android.gms.measurement.internal.i service = this.service;
        MeasurementSettings settings = service.l;
        // The return value of this static call is ignored; only its side effects, if any, matter
        // here.
        com.google.android.gms.measurement.internal.i.c(settings);
        if (!settings.isTriggerEligible()) {
            MeasurementLogger logger = service.i;
            com.google.android.gms.measurement.internal.i.e(logger);
            logger.warning.log("registerTrigger called but app not eligible");
            return;
        }
        com.google.android.gms.measurement.internal.p worker = service.p;
        com.google.android.gms.measurement.internal.i.d(worker);
        // The worker call runs on its own new thread, so run() returns without waiting, and an
        // exception there does not reach this caller.
        new Thread(
                () -> worker.m0()
        ).start();
    }
}
