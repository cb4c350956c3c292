/*
 * Reacts to flags being read before initialization by reporting a new UninitializedFlagException,
 * labelled FlagsAccessedBeforeInitialized, through zzv.zzp().reportThrowable, instead of throwing
 * it.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.zzv;

public final class FlagsNotInitializedHandler extends FlagsAccessHandler {
    public FlagsNotInitializedHandler() {
    }

    @Override // ir.tapsell.plus.FlagsAccessHandler
    public final void onUninitializedAccess() {
        zzv.zzp().reportThrowable(new UninitializedFlagException("Flags were accessed before initialized."), "FlagsAccessedBeforeInitialized");
    }

    /**
     * The int argument is ignored, so this behaves the same as the no-argument constructor.
     */
    public FlagsNotInitializedHandler(int i) {
    }
}
