/*
 * Runnable that asks the measurement service to stop for its start id. Only if that call returns
 * true does it log the completion and release the wakeful intent.
 */
package ir.tapsell.plus;

import android.content.Intent;

public final class ServiceIntentCompletionTask implements Runnable {
    public final MeasurementServiceHelper serviceHolder;
    public final int startId;
    public final MeasurementLogger logger;
    public final Intent intent;

    public ServiceIntentCompletionTask(MeasurementServiceHelper helper, int id, MeasurementLogger log, Intent intent) {
        this.serviceHolder = helper;
        this.startId = id;
        this.logger = log;
        this.intent = intent;
    }

    @Override
    public final void run() {
        MeasurementServiceHelper serviceHolder = this.serviceHolder;
        // The helper's service must be a MeasurementServiceHost, otherwise this cast throws
        // ClassCastException.
        MeasurementServiceHost service = (MeasurementServiceHost)serviceHolder.service;
        int startId = this.startId;
        // When stopForStartId returns false, nothing is logged and the wakeful intent is not
        // completed by this task.
        if (service.stopForStartId(startId)) {
            this.logger.verbose.log("Local AppMeasurementService processed last upload request. StartId", startId);
            serviceHolder.getLogger().verbose.log("Completed wakeful intent.");
            service.completeWakefulIntent(this.intent);
        }
    }
}
