/*
 * Defines two feature flags, one for debug logging and one for intercepting WebView logging, each
 * passed true.
 */
package ir.tapsell.plus;

public final class DebugLoggingFlags {

    public static final FeatureFlag debugLoggingEnabled = FeatureFlag.define("gads:debug_logging_feature:enable", true);
    public static final FeatureFlag interceptWebViewLogging = FeatureFlag.define("gads:debug_logging_feature:intercept_web_view", true);
}
