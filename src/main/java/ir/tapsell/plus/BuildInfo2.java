/*
 * Compile-time build constants: release build type, debugging off, and a library package name and
 * version string.
 */
package ir.tapsell.plus;

public final class BuildInfo2 {
    public static final String buildType = "release";
    public static final boolean debugEnabled = false;
    public static final String libraryPackageName = "com.google.firebase.remoteconfiginterop";
    public static final String versionName = "16.0.1";
}
