/*
 * Dispatches a surface lifecycle event to a SurfaceEventView when run. Kind 0 sends surfaceCreated
 * with an empty argument array.
 */
package ir.tapsell.plus;

public final class SurfaceCallbackRunnable implements Runnable {
    /**
     * Only 0 is told apart, so 1 or any other number sends surfaceDestroyed.
     */
    public final int kind;
    public final SurfaceEventView target;

    public SurfaceCallbackRunnable(SurfaceEventView view, int i) {
        this.kind = i;
        this.target = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SurfaceEventView target = this.target;
        switch (this.kind) {
            case 0:
                {
                    String[] args = new String[0];
                    int state = SurfaceEventView.surfaceState;
                    target.dispatchEvent("surfaceCreated", args);
                    return;
                }
            default:
                {
                    String[] args = new String[0];
                    int state = SurfaceEventView.surfaceState;
                    target.dispatchEvent("surfaceDestroyed", args);
                    return;
                }
        }
    }
}
