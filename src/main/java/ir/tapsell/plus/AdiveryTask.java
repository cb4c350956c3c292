/*
 * Runnable that, when run, passes the stored target and string to one of two static methods on n0,
 * chosen by the action code fixed at construction.
 */
package ir.tapsell.plus;

public final class AdiveryTask implements Runnable {
    public final int action;
    public final com.adivery.sdk.n0 target;
    public final String value;

    public AdiveryTask(com.adivery.sdk.n0 target, String value, int action) {
        this.action = action;
        this.target = target;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only action 0 picks b; any other value, negatives included, picks a.
        switch (this.action) {
            case 0:
                com.adivery.sdk.n0.b(this.target, this.value);
                return;
            default:
                com.adivery.sdk.n0.a(this.target, this.value);
                return;
        }
    }
}
