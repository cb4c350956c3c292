/*
 * Build-time constants recording the application id, a release build type and a disabled debug
 * flag.
 */
package ir.tapsell.plus;

public final class BuildConfig2
{
    public static final String APPLICATION_ID = "com.judemanutd.autostarter";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
