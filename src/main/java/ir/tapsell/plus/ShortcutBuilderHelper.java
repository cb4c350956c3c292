/*
 * Static pass-throughs to Android ShortcutInfo.Builder setters and the EditorInfo.contentMimeTypes
 * field. createShortcutBuilder returns a new builder, and each setter changes the passed builder
 * in place and returns nothing. The caller therefore keeps its own reference and calls build on it
 * after the setters.
 */
package ir.tapsell.plus;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Icon;
import android.os.PersistableBundle;
import android.view.inputmethod.EditorInfo;

import java.util.Set;

public abstract class ShortcutBuilderHelper {
    public static void setShortcutDisabledMessage(ShortcutInfo.Builder shortcut, CharSequence disabledMessage) {
        shortcut.setDisabledMessage(disabledMessage);
    }

    public static ShortcutInfo.Builder createShortcutBuilder(Context context, String id) {
        return new ShortcutInfo.Builder(context, id);
    }

    /**
     * Empty body; calling it has no effect.
     */
    public static void noOp() {}

    public static void setShortcutRank(ShortcutInfo.Builder shortcut, int rank) {
        shortcut.setRank(rank);
    }

    public static void setShortcutActivity(ShortcutInfo.Builder shortcut, ComponentName componentName) {
        shortcut.setActivity(componentName);
    }

    public static void setShortcutIcon(ShortcutInfo.Builder shortcut, Icon icon) {
        shortcut.setIcon(icon);
    }

    public static void setShortcutExtras(ShortcutInfo.Builder shortcut, PersistableBundle persistableBundle) {
        shortcut.setExtras(persistableBundle);
    }

    public static void setShortcutLongLabel(ShortcutInfo.Builder shortcut, CharSequence longLabel) {
        shortcut.setLongLabel(longLabel);
    }

    /**
     * Passes the raw Set straight to setCategories without checking element types.
     */
    public static void setShortcutCategories(ShortcutInfo.Builder shortcut, Set categories) {
        shortcut.setCategories(categories);
    }

    /**
     * Stores the array reference itself, so later edits to the array are visible through the
     * editor.
     */
    public static void setEditorMimeTypes(EditorInfo editor, String[] contentMimeTypes) {
        editor.contentMimeTypes = contentMimeTypes;
    }
}
