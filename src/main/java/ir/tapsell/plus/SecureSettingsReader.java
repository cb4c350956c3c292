/*
 * Reads a named secure-setting string through one SettingsProvider that is created when the class
 * loads; def is passed on as the default.
 */
package ir.tapsell.plus;

import android.content.ContentResolver;

public final class SecureSettingsReader {
    public static final SettingsProvider helper = SettingsFactory.create();

    public static String getSecureString(ContentResolver resolver, String name, String def) {
        return helper.getString(resolver, name, def);
    }
}
