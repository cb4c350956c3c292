/*
 * A single ClientTask class that runs one of three measurement-service calls, picked by the type
 * field. Type 0 fetches conditional user properties into a ResultListener, 1 clears one using a
 * Bundle, and any other value sets the current screen for an Activity. The shared argument field
 * is cast per type in execute, so its runtime class must match the type. The Activity constructor
 * fixes that pairing by setting type 2.
 */
package ir.tapsell.plus;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

public final class ConditionalPropertyTask extends ClientTask {
    public final int type;
    public final String firstArgument;
    public final String secondArgument;
    public final Object argument;
    public final MeasurementClient client;

    public ConditionalPropertyTask(MeasurementClient measurementClient, String str, String str2, Object obj, int i) {
        super(measurementClient, true);
        this.type = i;
        this.firstArgument = str;
        this.secondArgument = str2;
        this.argument = obj;
        this.client = measurementClient;
    }

    @Override // ir.tapsell.plus.ClientTask
    public final void execute() throws RemoteException {
        switch (this.type) {
            case 0:
                MeasurementService service = this.client.service;
                Preconditions2.checkNotNull(service);
                ((MeasurementService) service).getConditionalUserProperties(this.firstArgument, this.secondArgument, (ResultListener) this.argument);
                break;
            case 1:
                MeasurementService service2 = this.client.service;
                Preconditions2.checkNotNull(service2);
                ((MeasurementService) service2).clearConditionalUserProperty(this.firstArgument, this.secondArgument, (Bundle) this.argument);
                break;
            default:
                MeasurementService service3 = this.client.service;
                Preconditions2.checkNotNull(service3);
                ((MeasurementService) service3).setCurrentScreen(new ValueWrapper<>((Activity) this.argument), this.firstArgument, this.secondArgument, this.eventTime);
                break;
        }
    }

    @Override // ir.tapsell.plus.ClientTask
    public void onFailure() {
        // Only the fetch variant has a listener to notify. It receives null so a waiting caller
        // still gets an answer, while failures of the other types produce no callback.
        switch (this.type) {
            case 0:
                ((ResultListener) this.argument).onResult(null);
                break;
        }
    }

    /**
     * Screen-tracking constructor: str and name become the first and second string arguments
     * passed to setCurrentScreen.
     */
    public ConditionalPropertyTask(MeasurementClient measurementClient, Activity activity, String str, String name) {
        super(measurementClient, true);
        this.type = 2;
        this.argument = activity;
        this.firstArgument = str;
        this.secondArgument = name;
        this.client = measurementClient;
    }
}
