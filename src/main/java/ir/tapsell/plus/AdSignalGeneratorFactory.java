package ir.tapsell.plus;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.nonagon.signalgeneration.zzv;

public final class AdSignalGeneratorFactory {
    /**
     * Returns an active builder only when logging is on and the flag for the format's group is
     * true. Otherwise it returns a no-op builder.
     */
    public static AdResponseBuilder createGenerator(Context context, int i) {
        if (LoggingSwitch.isEnabled()) {
            // Formats are grouped after subtracting 2. For example, i = 7 gives 5, the
            // single-format flag, and i = 22 or 23 use the extra-formats flag.
            int i2 = i - 2;
            Object objE;
            if (i2 == 20 || i2 == 21) {
                objE = LoggingFlags.EXTRA_FORMATS.get();
            } else {
                // Each format group is gated by its own flag; other formats are never logged
                switch (i2) {
                    case 2:
                    case 3:
                    case 6:
                    case 7:
                    case 8:
                        objE = LoggingFlags.PRIMARY_FORMATS.get();
                        break;
                    case 4:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                        objE = LoggingFlags.SECONDARY_FORMATS.get();
                        break;
                    case 5:
                        objE = LoggingFlags.SINGLE_FORMAT.get();
                        break;
                    default:
                        return new NullAdResponseBuilder();
                }
            }
            if (((Boolean) objE).booleanValue()) {
                return new ActiveAdResponseBuilder(context, i);
            }
        }
        return new NullAdResponseBuilder();
    }

    /**
     * Only an active builder is started and filled in; a no-op builder comes back untouched. The
     * request id is set only when it is not blank.
     */
    public static AdResponseBuilder createConfiguredGenerator(Context context, int i, int i2, zzm zzmVar) {
        AdResponseBuilder adResponseBuilderCreateGenerator = createGenerator(context, i);
        if (adResponseBuilderCreateGenerator instanceof ActiveAdResponseBuilder) {
            adResponseBuilderCreateGenerator.start();
            adResponseBuilderCreateGenerator.setSource(i2);
            adResponseBuilderCreateGenerator.setRequestInfo(zzv.zza(zzmVar.zzm));
            if (TextUtil.isNotBlank(zzmVar.zzp)) {
                adResponseBuilderCreateGenerator.setRequestId(zzmVar.zzp);
            }
        }
        return adResponseBuilderCreateGenerator;
    }
}
