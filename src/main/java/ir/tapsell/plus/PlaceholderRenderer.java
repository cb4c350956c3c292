/*
 * Declares a final renderer that is also a `Handler` callback. Every override runs `throw null`,
 * which Java turns into a `NullPointerException`, so apart from construction no member can
 * complete normally.
 */
package ir.tapsell.plus;

import android.os.Handler;
import android.os.Message;

/**
 * Renderer stub; every method throws when called.
 */
public final class PlaceholderRenderer extends RendererBase implements Handler.Callback {
    @Override
    public final boolean isReady() {
        throw null;
    }

    @Override
    public final void reset() {
        throw null;
    }

    @Override
    public final void onEnable(long offsetUs, boolean joining) {
        throw null;
    }

    @Override
    public final int supportsFormat(ResponseMessage format) {
        throw null;
    }

    @Override
    public final void render(long positionUs, long elapsedRealtimeUs) {
        throw null;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        throw null;
    }

    @Override
    public final String getName() {
        throw null;
    }

    @Override
    public final void replaceStreams(
            ResponseMessage[] formats, long startPositionUs, long offsetUs, PeriodPosition mediaPeriodId) {
        throw null;
    }

    @Override
    public final boolean isSourceReady() {
        throw null;
    }

    /**
     * The constructor is protected in a final class, so only code in the same package can create
     * one. It passes 0 to `RendererBase`.
     */
    protected PlaceholderRenderer() {
        super(0);
    }
}
