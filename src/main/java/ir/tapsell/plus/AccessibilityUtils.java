/*
 * Reads a node's minimum interval between content-change events and converts it to a j$.time
 * Duration through TimeConversions.
 */
package ir.tapsell.plus;

import android.view.accessibility.AccessibilityNodeInfo;

import j$.time.Duration;
import j$.time.TimeConversions;

public abstract class AccessibilityUtils {
    public static Duration getContentChangeMinDuration(AccessibilityNodeInfo nodeInfo) {
        return TimeConversions.convert(nodeInfo.getMinDurationBetweenContentChanges());
    }
}
