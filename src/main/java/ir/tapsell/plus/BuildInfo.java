/*
 * Build-time constants: release build type, debug off, runtime package name and version name.
 */
package ir.tapsell.plus;

public final class BuildInfo {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String RUNTIME_PACKAGE = "com.google.android.datatransport.runtime";
    public static final String VERSION_NAME = "3.3.0";
}
