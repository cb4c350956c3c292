/*
 * Value key pairing a type key with a boolean, so one type key with different flags gives two
 * unequal keys.
 */
package ir.tapsell.plus;

/**
 * Key paired with a boolean flag
 */
public final class FlaggedKey {

  public final TypeKey key;
  public final boolean flag;

  public FlaggedKey(TypeKey key, boolean flag) {
    this.key = key;
    this.flag = flag;
  }

  public boolean equals(Object object) {
    if (object instanceof FlaggedKey) {
      FlaggedKey partialKey = (FlaggedKey) object;
      return partialKey.key.equals(this.key) && partialKey.flag == this.flag;
    } else {
      return false;
    }
  }

  public int hashCode() {
    // Both fields feed the hash, as both feed equals; Boolean's hash is 1231 for true and 1237 for
    // false.
    return (key.hashCode() ^ 0xf4243) * 1000003 ^ Boolean.valueOf(flag).hashCode();
  }
}
