/*
 * Holds a global version string, starting at "v1.6.3", that setVersion replaces for every reader.
 */
package ir.tapsell.plus;

public class VersionInfo2 {
    public static String version = "v1.6.3";

    public static void setVersion(String version2) {
        version = version2;
    }
}
