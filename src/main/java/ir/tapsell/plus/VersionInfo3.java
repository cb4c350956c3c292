/*
 * Holds one constant version string, readable without creating an instance.
 */
package ir.tapsell.plus;

public class VersionInfo3 {
    public static final String VERSION = "1.6.2";
}
