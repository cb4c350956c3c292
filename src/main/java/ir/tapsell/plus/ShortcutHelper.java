/*
 * A static wrapper that adds dynamic shortcuts through ShortcutManager.
 */
package ir.tapsell.plus;

import android.content.pm.ShortcutManager;

import java.util.List;

public abstract class ShortcutHelper {
    public static void addDynamicShortcuts(ShortcutManager manager, List list) {
        // The list is passed through unchanged, and any exception from the manager propagates.
        manager.addDynamicShortcuts(list);
    }
}
