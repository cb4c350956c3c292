// Stand-in for the AdTrace attribution SDK (io.adtrace.sdk): the start configuration.
package io.adtrace.sdk;

import android.content.Context;

public class AdTraceConfig {
    public final Context context;
    public final String appToken;
    public final String environment;

    public AdTraceConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }
}
