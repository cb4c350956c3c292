// Stand-in for the AdTrace attribution SDK (io.adtrace.sdk): keeps the config and sends nothing.
package io.adtrace.sdk;

public final class AdTrace {
    private static AdTraceConfig config;

    private AdTrace() {}

    public static void onCreate(AdTraceConfig adTraceConfig) {
        config = adTraceConfig;
    }
}
