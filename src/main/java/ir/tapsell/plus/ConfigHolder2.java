/*
 * Adds a video error code, and a check for one, to ConfigSource2.
 */
package ir.tapsell.plus;

public interface ConfigHolder2 extends ConfigSource2 {
    VideoErrorCode getErrorCode();

    boolean hasErrorCode();
}
