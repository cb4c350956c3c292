/*
 * Receives surface, video, audio and related callbacks and acts on a single PlayerImpl. Most
 * decoder, codec, frame and track callbacks pass straight to the player's analyticsCollector.
 * Video size changes, first-frame rendering and skip-silence changes are instead queued as
 * numbered events on the player's listeners and flushed immediately. Surface callbacks from either
 * a SurfaceHolder or a TextureView set or clear the player's video output and report the surface
 * size, with a zero size on destruction.
 */
package ir.tapsell.plus;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

public final class PlayerEventForwarder implements SurfaceHolder.Callback, TextureView.SurfaceTextureListener,
        VideoEventListener, AudioEventListener, TextOutputListener, MetadataOutputListener, SurfaceChangeListener,
        AudioFocusListener {
    /**
     * The player that every callback acts on, set once in the constructor.
     */
    public final PlayerImpl player;

    public PlayerEventForwarder(PlayerImpl player) {
        this.player = player;
    }

    @Override
    public final void onVideoDecoderReleased(String str) {
        player.analyticsCollector.onVideoDecoderReleased(str);
    }

    @Override
    public final void onVideoSizeChanged(VideoSizeInfo videoSize) {
        EventDispatcher listeners = player.listeners;
        // The new size is queued under code 25, and flushEvents is called right after. Codes 26
        // and 23 below use the same queue-then-flush pair.
        listeners.queueEvent(25, new VideoSizeEvent(videoSize));
        listeners.flushEvents();
    }

    @Override
    public final void onVideoEnabled(DecoderStats stats) {
        player.analyticsCollector.onVideoEnabled(stats);
    }

    @Override
    public final void onVideoFrameProcessingOffset(long j, int i) {
        player.analyticsCollector.onVideoFrameProcessingOffset(j, i);
    }

    @Override
    public final void onVideoDisabled(DecoderStats stats) {
        player.analyticsCollector.onVideoDisabled(stats);
    }

    @Override
    public final void onVideoDecoderInitialized(String str, long j, long j2) {
        player.analyticsCollector.onVideoDecoderInitialized(str, j, j2);
    }

    @Override
    public final void onRenderedFirstFrame(Object obj, long j) {
        PlayerImpl player = this.player;
        player.analyticsCollector.onRenderedFirstFrame(obj, j);
        // Listeners hear of the first frame only when it was rendered to the player's current
        // video output. A frame for any other output still reaches the analytics collector above.
        if (player.videoOutput == obj) {
            FirstFrameEvent firstFrameEvent = new FirstFrameEvent(0);
            EventDispatcher listeners = player.listeners;
            listeners.queueEvent(26, firstFrameEvent);
            listeners.flushEvents();
        }
    }

    @Override
    public final void onVideoCodecError(Exception exc) {
        player.analyticsCollector.onVideoCodecError(exc);
    }

    @Override
    public final void onDroppedFrames(int i, long j) {
        player.analyticsCollector.onDroppedFrames(i, j);
    }

    @Override
    public final void onVideoInputFormatChanged(TrackFormat format, DecoderReuseResult reuseResult) {
        player.analyticsCollector.onVideoInputFormatChanged(format, reuseResult);
    }

    @Override
    public final void onAudioDecoderReleased(String str) {
        player.analyticsCollector.onAudioDecoderReleased(str);
    }

    @Override
    public final void onAudioSinkError(Exception exc) {
        player.analyticsCollector.onAudioSinkError(exc);
    }

    @Override
    public final void onAudioEnabled(DecoderStats stats) {
        player.analyticsCollector.onAudioEnabled(stats);
    }

    @Override
    public final void onAudioDisabled(DecoderStats stats) {
        player.analyticsCollector.onAudioDisabled(stats);
    }

    @Override
    public final void onAudioPositionAdvancing(long j) {
        player.analyticsCollector.onAudioPositionAdvancing(j);
    }

    @Override
    public final void onAudioUnderrun(int i, long j, long j2) {
        player.analyticsCollector.onAudioUnderrun(i, j, j2);
    }

    @Override
    public final void onAudioCodecError(Exception exc) {
        player.analyticsCollector.onAudioCodecError(exc);
    }

    @Override
    public final void onAudioDecoderInitialized(String str, long j, long j2) {
        player.analyticsCollector.onAudioDecoderInitialized(str, j, j2);
    }

    @Override
    public final void onAudioInputFormatChanged(TrackFormat format, DecoderReuseResult reuseResult) {
        player.analyticsCollector.onAudioInputFormatChanged(format, reuseResult);
    }

    @Override
    public final void onAudioTrackInitialized(AudioTrackInfo trackInfo) {
        player.analyticsCollector.onAudioTrackInitialized(trackInfo);
    }

    @Override
    public final void onAudioTrackReleased(AudioTrackInfo trackInfo) {
        player.analyticsCollector.onAudioTrackReleased(trackInfo);
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        // A Surface is created around the texture, made the video output and kept in ownedSurface.
        // The SurfaceHolder path in surfaceCreated does not set ownedSurface.
        Surface surface = new Surface(surfaceTexture);
        PlayerImpl player = this.player;
        player.setVideoOutput(surface);
        player.ownedSurface = surface;
        player.onSurfaceSizeChanged(i, i2);
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        PlayerImpl player = this.player;
        // Clearing the output and reporting 0 by 0 matches surfaceDestroyed. Returning true tells
        // TextureView that this listener no longer needs the SurfaceTexture, so the view releases
        // it.
        player.setVideoOutput(null);
        player.onSurfaceSizeChanged(0, 0);
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
        player.onSurfaceSizeChanged(i, i2);
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean z) {
        PlayerImpl player = this.player;
        // An unchanged value returns early, so listeners see code 23 only when skipSilenceEnabled
        // actually flips. For example, true followed by true sends one event.
        if (player.skipSilenceEnabled == z) {
            return;
        }
        player.skipSilenceEnabled = z;
        EventDispatcher listeners = player.listeners;
        listeners.queueEvent(23, new SkipSilenceEvent(z));
        listeners.flushEvents();
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        // Passes the width and height, which are the last two arguments, and ignores the pixel
        // format argument.
        player.onSurfaceSizeChanged(i2, i3);
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Only the output is set here. The size arrives through surfaceChanged, which follows
        // creation.
        player.setVideoOutput(surfaceHolder.getSurface());
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Clears the video output and reports a zero size.
        player.setVideoOutput(null);
        player.onSurfaceSizeChanged(0, 0);
    }
}
