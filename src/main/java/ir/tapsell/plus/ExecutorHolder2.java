/*
 * Holds one shared ExecutorPool and exposes it through the Marker8 type.
 */
package ir.tapsell.plus;

public final class ExecutorHolder2 {
    /**
     * Being volatile, a replacement pool assigned here is seen by other threads on their next
     * getInstance.
     */
    public static volatile ExecutorPool instance = new ExecutorPool(4);

    public static Marker8 getInstance() {
        return instance;
    }
}
