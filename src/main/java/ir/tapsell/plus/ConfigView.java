/*
 * Read-only message view giving version, counts, timestamp, mode, source and active and enabled
 * flags, plus presence checks for count, mode, source and timestamp.
 */
package ir.tapsell.plus;

public interface ConfigView extends ProtoMessage {
    boolean hasCount();

    boolean hasMode();

    int getVersion();

    int getItemCount();

    int getCount();

    long getTimestamp();

    EnumValue2 getMode();

    VideoErrorMessage getSource();

    boolean hasSource();

    boolean hasTimestamp();

    boolean isActive();

    boolean isEnabled();
}
