/*
 * Holds fixed build constants: a release build type with debugging off, plus package and version
 * names.
 */
package ir.tapsell.plus;

public final class BuildInfo3 {
    public static final String BUILD_TYPE = "release";
    public static final boolean IS_DEBUG = false;
    public static final String LIBRARY_PACKAGE = "com.google.firebase";
    public static final String VERSION_NAME = "21.0.0";
}
