/*
 * Key type whose instances all compare equal and share one hash code, so any UnitKey, including
 * INSTANCE, acts as the same single key.
 */
package ir.tapsell.plus;

import androidx.annotation.Nullable;

/**
 * Singleton key
 */
public final class UnitKey {
  public final int index;

  static {
    Integer.toString(1, 36);
    Integer.toString(2, 36);
    Integer.toString(3, 36);
  }

  public static final UnitKey INSTANCE = new UnitKey();

  /**
   * True for the same object or any object of exactly the UnitKey class; null, subclasses and
   * other types give false.
   */
  public final boolean equals(@Nullable Object another) {
    if (this != another) {
      if (another != null) {
        if (UnitKey.class == another.getClass()) {
          UnitKey key = (UnitKey) another;
          return true;
        }
      }
      return false;
    }
    return true;
  }

  public final int hashCode() {
    // A fixed hash keeps hashCode consistent with equals, since all instances are equal.
    return 29791;
  }

  public UnitKey() {
    this.index = 0;
  }
}
