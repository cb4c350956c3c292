/*
 * Build-time constants for a release library build: debug is off, the flavor is empty, the version
 * code is 54 and the version name is 4.2.3, and the package name is repeated as a deprecated
 * application id.
 */
package ir.tapsell.plus;

public final class BuildConfig3 {

    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.wdullaer.materialdatetimepicker";
    @Deprecated
    public static final String APPLICATION_ID = "com.wdullaer.materialdatetimepicker";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 54;
    public static final String VERSION_NAME = "4.2.3";
}
