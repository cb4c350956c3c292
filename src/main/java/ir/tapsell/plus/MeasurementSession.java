/*
 * Abstract measurement session with start, end and view registration hooks. createSession first
 * calls SdkActivation.ensureActive. It then builds a MeasurementSessionImpl with the given
 * configuration, verification context and a fresh random UUID string as the session identifier.
 */
package ir.tapsell.plus;

import android.view.View;

import androidx.annotation.Nullable;

import java.util.UUID;

public abstract class MeasurementSession {
    public abstract void attachView(@Nullable View view);

    public abstract void end();

    public abstract void registerView(View view, ObstructionReason obstructionReason, @Nullable String str);

    public abstract void start();

    public MeasurementSession() {
    }

    public MeasurementSession(int i) {
    }

    public static MeasurementSession createSession(SessionConfiguration adSessionConfiguration, VerificationContext partnerVerification) {
        SdkActivation.ensureActive();
        // Each call generates a new UUID, so two sessions built from the same configuration still
        // get distinct identifiers.
        return new MeasurementSessionImpl(adSessionConfiguration, partnerVerification, UUID.randomUUID().toString());
    }
}
