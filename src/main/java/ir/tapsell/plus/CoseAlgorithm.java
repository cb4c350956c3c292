/*
 * Gives each RSA signature scheme constant a fixed negative integer identifier, which getAlgoValue
 * returns through the FIDO2 algorithm interface.
 */
package ir.tapsell.plus;

import androidx.annotation.NonNull;

/** RSA-based signing algorithms and their numeric algorithm identifiers. */
public enum CoseAlgorithm implements com.google.android.gms.fido.fido2.api.common.a {
        @NonNull RS256(-257),
        @NonNull RS384(-258),
        @NonNull RS512(-259),
        @Deprecated
        @NonNull LEGACY_RS1(-262),
        @NonNull PS256(-37),
        @NonNull PS384(-38),
        @NonNull PS512(-39),
        @NonNull RS1(-65535);

    /**
     * Each constant has its own value, e.g. RS256 returns -257 and PS256 returns -37.
     */
    private final int algorithmValue;

    CoseAlgorithm(int algorithmValue) {
        this.algorithmValue = algorithmValue;
    }

    @Override
    public int getAlgoValue() {
        return algorithmValue;
    }
}
