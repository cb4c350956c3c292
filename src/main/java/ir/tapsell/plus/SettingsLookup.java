/*
 * Reads settings through a ContentResolver: either one string by key, which may be null, or a map
 * of type T created by mapSupplier for the given keyPrefixes. Both calls can throw
 * SettingsException.
 */
package ir.tapsell.plus;

import android.content.ContentResolver;

import androidx.annotation.Nullable;

import java.util.Map;

public interface SettingsLookup {

    @Nullable
    String getString(ContentResolver contentResolver, String key) throws SettingsException;

    <T extends Map<String, String>> T getStringMap(
            ContentResolver contentResolver, String[] keyPrefixes, MapSupplier<T> mapSupplier)
            throws SettingsException;
}
