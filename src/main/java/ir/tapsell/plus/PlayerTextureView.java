package ir.tapsell.plus;

import android.content.Context;
import android.view.TextureView;

import androidx.annotation.Nullable;

public abstract class PlayerTextureView extends TextureView implements PlayerCallback {

    protected final PlayerRenderer renderer;
    protected final SurfaceHelper surfaceHelper = new SurfaceHelper();

    public PlayerTextureView(Context context) {
        super(context);
        this.renderer = new PlayerRenderer(context, this);
    }

    public void onEventReceived(int eventType) {
    }

    public void onInfoReceived(int eventType) {
    }

    public void onStateChanged(int state) {
    }

    public void onProgress(int progress) {
    }

    public void onBufferUpdate(int bufferedPercent) {
    }

    public abstract int getVideoWidth();

    public abstract int getVideoHeight();

    public abstract int getVideoRotation();

    public abstract int getVideoDuration();

    /**
     * The default ignores the DRM data and scheme and only calls setDataSource with the URL, so a
     * subclass that handles DRM must override it.
     */
    public void setSourceWithOptions(@Nullable String sourceUrl, @Nullable String[] drmData, @Nullable Integer drmScheme) {
        this.setDataSource(sourceUrl);
    }

    @Nullable
    public Integer getErrorCode() {
        return null;
    }

    public abstract int getBufferedPercent();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract long getBufferedPosition();

    public abstract String getSourceUrl();

    public abstract void prepare();

    public abstract void start();

    public abstract void seekTo(int time);

    public abstract void setListener(PlayerListener listener);

    public abstract void setDataSource(@Nullable String url);

    @Override
    public abstract void onUpdate();

    public abstract void release();

    public abstract void setVolume(float leftVolume, float rightVolume);
}
