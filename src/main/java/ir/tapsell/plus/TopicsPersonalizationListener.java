/*
 * Copies the topics ad personalization value from a parameter map into settings, but only when the
 * feature flag is on and the map is not empty.
 */
package ir.tapsell.plus;

import android.text.TextUtils;

import com.google.android.gms.ads.internal.client.zzbe;
import com.google.android.gms.ads.internal.zzv;

import java.util.Map;

public final class TopicsPersonalizationListener implements ParamsHandler {
    @Override
    public final void handle(Map map) {
        FlagDefinition flagDefinition = AdFlags.topicsAdPersonalizationEnabled;
        if (((Boolean) zzbe.zzc().read(flagDefinition)).booleanValue() && !map.isEmpty()) {
            String str = (String) map.get("is_topics_ad_personalization_allowed");
            // A missing or empty value leaves settings unchanged. Any text other than true,
            // ignoring case, is passed as false by parseBoolean.
            if (!TextUtils.isEmpty(str)) {
                zzv.zzp().getSettings().zzE(Boolean.parseBoolean(str));
            }
        }
    }
}
