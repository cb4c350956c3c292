/*
 * Holds a version string in a static field, so setVersion changes the value for all readers in the
 * process.
 */
package ir.tapsell.plus;

public class VersionHolder {
    public static String version = "v2.6.4";

    public static void setVersion(String version) {
        VersionHolder.version = version;
    }
}
