/*
 * Runnable that replays one of two deferred calls on a measurement service; which one depends on
 * the constructor used. Kind 0 holds two n records for a p service, and kind 1 holds two
 * ScreenRecords for a c0 service. Both kinds carry a timestamp and a flag. run casts the shared
 * Object fields back to the types its constructor stored.
 */
package ir.tapsell.plus;

public final class MeasurementTask implements Runnable {
    /**
     * Fixed at 0 or 1 by the constructor. run relies on it to cast node, otherNode and service to
     * the types that constructor stored.
     */
    public final int kind;
    public final Object node;
    public final Object otherNode;
    public final long timestamp;
    public final boolean flag;
    /**
     * Declared as MeasurementComponent so both service types fit one field.
     */
    public final MeasurementComponent service;

    public MeasurementTask(com.google.android.gms.measurement.internal.p service, com.google.android.gms.measurement.internal.n node, long timestamp, boolean flag, com.google.android.gms.measurement.internal.n otherNode) {
        this.kind = 0;
        this.node = node;
        this.timestamp = timestamp;
        this.flag = flag;
        this.otherNode = otherNode;
        this.service = service;
    }

    public MeasurementTask(com.google.android.gms.measurement.internal.c0 service, ScreenRecord node, ScreenRecord otherNode, long timestamp, boolean flag) {
        this.kind = 1;
        this.node = node;
        this.otherNode = otherNode;
        this.timestamp = timestamp;
        this.flag = flag;
        this.service = service;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                com.google.android.gms.measurement.internal.p component = (com.google.android.gms.measurement.internal.p) this.service;
                com.google.android.gms.measurement.internal.n current = (com.google.android.gms.measurement.internal.n) this.node;
                // Kind 0 makes three calls in this order: B on the current record, then static E
                // with the timestamp, false and the flag, then static F with both records.
                component.B(current);
                boolean flag = this.flag;
                com.google.android.gms.measurement.internal.p.E((com.google.android.gms.measurement.internal.p) this.service, (com.google.android.gms.measurement.internal.n) this.node, this.timestamp, false, flag);
                com.google.android.gms.measurement.internal.p.F(component, current, (com.google.android.gms.measurement.internal.n) this.otherNode);
                return;
            // Any kind other than 0 is treated as the ScreenRecord form. The last argument is
            // always null.
            default:
                ScreenRecord node = (ScreenRecord) this.node;
                long timestamp = this.timestamp;
                boolean flag2 = this.flag;
                ((com.google.android.gms.measurement.internal.c0) this.service).x(node, (ScreenRecord) this.otherNode, timestamp, flag2, null);
                return;
        }
    }
}
