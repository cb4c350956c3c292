/*
 * Implements zzea on top of an optional zzeb delegate and an optional VideoSource. zzf and zzg
 * report the source's aspect ratio and current time, or 0 when there is no source. zzi and zzm
 * forward to the delegate while holding lock; without a delegate, zzi returns null and zzm does
 * nothing. Every other override throws RemoteException.
 */
package ir.tapsell.plus;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzea;
import com.google.android.gms.ads.internal.client.zzeb;
import com.google.android.gms.ads.internal.client.zzee;

public final class VideoControllerProxy extends zzea {
    /**
     * Serializes use of the delegate, so zzi and zzm never call it concurrently through this
     * proxy.
     */
    public final Object lock = new Object();
    public final zzeb delegate;
    public final VideoSource source;

    public VideoControllerProxy(@MaybeNull zzeb delegate, @MaybeNull VideoSource videoSource) {
        this.delegate = delegate;
        this.source = videoSource;
    }

    @Override
    public final float zzf() throws RemoteException {
        VideoSource videoSource = this.source;
        if (videoSource != null) {
            return videoSource.getAspectRatio();
        }
        return 0.0f;
    }

    @Override
    public final float zzg() throws RemoteException {
        VideoSource videoSource = this.source;
        if (videoSource != null) {
            return videoSource.getCurrentTime();
        }
        return 0.0f;
    }

    /**
     * This and the other throwing overrides fail on every call, so callers must expect
     * RemoteException from them.
     */
    @Override
    public final float zze() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final int zzh() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    @MaybeNull
    public final zzee zzi() throws RemoteException {
        zzee videoController;
        synchronized (this.lock) {
            zzeb delegate = this.delegate;
            if (delegate == null) {
                // When there is no delegate, no video controller can be reported.
                return null;
            }
            videoController = delegate.zzi();
            return videoController;
        }
    }

    @Override
    public final boolean zzo() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean zzp() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean zzq() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void zzk() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void zzl() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void zzm(@MaybeNull zzee videoController) throws RemoteException {
        // Without a delegate, the controller passed in is dropped.
        synchronized (this.lock) {
            zzeb delegate = this.delegate;
            if (delegate != null) {
                delegate.zzm(videoController);
            }
        }
    }

    @Override
    public final void zzj(boolean value) throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void zzn() throws RemoteException {
        throw new RemoteException();
    }
}
