/*
 * Stores a received npa decision and its timestamp in the settings, unless a flag disables this or
 * the timestamp is older than the stored one.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.client.zzbe;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.util.zzg;

public final class NpaDecisionHandler {
    public final zzg settings;


    public NpaDecisionHandler(zzg zzg) {
        this.settings = zzg;
    }

    public final void applyNpaDecision(int npaDecisionEnum, long responseCreatedTimestamp) {
        if (((Boolean) zzbe.zzc().a(AdFlags.NPA_DECISION_DISABLED)).booleanValue()) {
            return;
        }
        // An equal timestamp counts as current, so a repeat with the same time still overwrites.
        if (responseCreatedTimestamp - this.settings.zzf() >= 0) {
            // When the applied flag is off, the decision is stored as -1 but the timestamp still
            // advances.
            if (((Boolean) zzbe.zzc().a(AdFlags.NPA_DECISION_APPLIED)).booleanValue()) {
                this.settings.zzH(npaDecisionEnum);
                this.settings.zzI(responseCreatedTimestamp);
                return;
            }
            this.settings.zzH(-1);
            this.settings.zzI(responseCreatedTimestamp);
            return;
        }
        zze.zza("Receiving npa decision in the past, ignoring.");
    }
}
