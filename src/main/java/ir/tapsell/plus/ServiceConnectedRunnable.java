/*
 * Runs once a measurement service connection is made. Under the connection's lock it clears the
 * connection's flag a and, unless c.S() is true, logs a message and hands the service proxy to
 * c.x.
 */
package ir.tapsell.plus;

import com.google.android.gms.measurement.internal.f0;

public final class ServiceConnectedRunnable implements Runnable {
    public final int kind;
    public final MeasurementServiceProxy measurementService;
    public final f0 connection;

    public ServiceConnectedRunnable(f0 f0Var, MeasurementServiceProxy serviceProxy, int i) {
        // Kind 0 and every other kind differ only in their log message and in which of zzj()'s
        // loggers, n or m, they use.
        this.kind = i;
        this.measurementService = serviceProxy;
        this.connection = f0Var;
    }

    private final void onServiceConnected0() {
        // Both the flag reset and the check-then-hand-off happen under the same lock, so they
        // cannot interleave with other code that synchronizes on the connection.
        synchronized (connection) {
            connection.a = false;
            if (!connection.c.S()) {
                connection.c.zzj().n.a("Connected to service");
                connection.c.x(measurementService);
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                onServiceConnected0();
                return;
            default:
                synchronized (connection) {
                    connection.a = false;
                    if (!connection.c.S()) {
                        connection.c.zzj().m.a("Connected to remote service");
                        connection.c.x(measurementService);
                    }
                }
                return;
        }
    }
}
