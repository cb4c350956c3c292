/*
 * Writes two consent strings and a nested consent Bundle into the Bundle passed to applyTo, each
 * under a fixed key.
 */
package ir.tapsell.plus;

import android.os.Bundle;

public final class ConsentBundleSetter implements ConsentSetter {
    public final String consentString;
    public final String fcConsent;
    public final Bundle iabConsentInfo;

    public ConsentBundleSetter(String consentString, String fcConsent, Bundle iabConsentInfo) {
        this.consentString = consentString;
        this.fcConsent = fcConsent;
        this.iabConsentInfo = iabConsentInfo;
    }

    @Override
    public final void applyTo(Object o) {
        // The argument must be a Bundle; anything else fails the cast with a ClassCastException.
        Bundle adRequestBundle = (Bundle) o;
        adRequestBundle.putString("consent_string", this.consentString);
        adRequestBundle.putString("fc_consent", this.fcConsent);
        adRequestBundle.putBundle("iab_consent_info", iabConsentInfo);
    }
}
