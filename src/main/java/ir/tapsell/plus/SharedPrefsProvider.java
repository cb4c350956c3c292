/*
 * Opens SharedPreferences by name. An empty name returns a new FallbackPreferences, and any other
 * name calls the platform while a per-thread flag is cleared.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.common.base.Preconditions;

public final class SharedPrefsProvider {

  public static final FlagThreadLocal ACCESS_GUARD = new FlagThreadLocal(4);

  public static SharedPreferences openPreferences(
          Context context, String str, int i, StorageConfig config) {
    FileIoType ioType = FileIoType.RAW_FILE_IO_TYPE;
    // The name must be non-null, because equals is called on it.
    FallbackPreferences fallback = str.equals("") ? new FallbackPreferences() : null;
    if (fallback != null) {
      return fallback;
    }
    ThreadLocal guard = ACCESS_GUARD;
    // The thread's flag must be true on entry or checkArgument throws IllegalArgumentException.
    // The flag stays false during the platform call, so a nested call on the same thread fails.
    // The finally block resets it to true even if the call throws.
    Preconditions.checkArgument(((Boolean) guard.get()).booleanValue());
    guard.set(false);
    try {
      // Mode 0 is Context.MODE_PRIVATE.
      return context.getSharedPreferences(str, 0);
    } finally {
      guard.set(true);
    }
  }
}
