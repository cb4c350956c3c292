/*
 * Holds fixed build constants: debugging off, the application id and a release build type.
 */
package ir.tapsell.plus;

public final class BuildConfig4 {
  public static final boolean debug = false;

  public static final String applicationId = "ir.ut.mvstreamer";

  public static final String buildType = "release";
}
