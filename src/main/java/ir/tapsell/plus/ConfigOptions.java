/*
 * Read-only view of a configuration entry: indexed and list access to ConfigOption items, plus a
 * name, boolean states, counts, limits, start and end times, and ByteSource timeout and settings.
 */
package ir.tapsell.plus;

import java.util.List;

public interface ConfigOptions extends ConfigSource2 {
    ConfigOption getOption(int index);
    String getName();
    boolean isEnabled();
    ByteSource getTimeout();
    String getTag();
    boolean isLocked();
    boolean isDebug();
    ByteSource getSettings();
    List<ConfigOption> getOptions();
    boolean isHidden();
    boolean isTracked();
    boolean isDisabled();
    boolean isReady();
    int getCount();
    int getLimit();
    int getIndex();
    int getSize();
    long getStartTime();
    long getEndTime();
}
