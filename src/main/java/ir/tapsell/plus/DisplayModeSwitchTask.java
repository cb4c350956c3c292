package ir.tapsell.plus;

import android.os.Bundle;
import android.os.RemoteException;

public final class DisplayModeSwitchTask implements Runnable {
    public final OverlayDisplayClient client;
    public final DisplayModeRequest request;
    public final int displayMode;
    public final DisplayModeCallback callback;

    public DisplayModeSwitchTask(OverlayDisplayClient client, DisplayModeRequest request, int displayMode, DisplayModeCallback callback) {
        this.client = client;
        this.request = request;
        this.displayMode = displayMode;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        OverlayDisplayClient client = this.client;
        DisplayModeRequest request = this.request;
        int displayMode = this.displayMode;
        DisplayModeCallback callback = this.callback;
        String callerPackage = client.callerPackage;
        try {
            OverlayService service = client.connectionManager.service;
            // Null means no bound service right now: nothing is sent and the callback is never
            // invoked.
            if (service != null) {
                Bundle bundle = new Bundle();
                bundle.putString("callerPackage", callerPackage);
                bundle.putInt("displayMode", displayMode);
                // Each writer adds its option to the same bundle only when the request holds one.
                OverlayDisplayClient.applyIfPresent(request.getPrimaryOption(), new PrimaryOptionWriter(bundle));
                OverlayDisplayClient.applyIfPresent(request.getSecondaryOption(), new SecondaryOptionWriter(bundle));
                service.switchDisplayMode(bundle, new DisplayModeResultListener(client, callback));
            }
        } catch (RemoteException e) {
            // Argument order follows the format string: %d takes the mode, %s the caller package.
            Object[] args = {displayMode, callerPackage};
            OverlayDisplayClient.logger.error(e, "switchDisplayMode overlay display to %d from: %s", args);
        }
    }
}
