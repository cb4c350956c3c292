package ir.tapsell.plus;

import sun.misc.Unsafe;

public abstract class UnsafeCasHelper {
  // Retries the swap as long as the field still holds the expected value.
  public static boolean compareAndSetObjectField(
      Unsafe unsafe, com.adivery.sdk.rb.h object, long fieldOffset, com.adivery.sdk.rb.h expect,
      com.adivery.sdk.rb.h update) {
    do {
      if (unsafe.compareAndSwapObject(object, fieldOffset, expect, update)) {
        return true;
      }
    } while (unsafe.getObject(object, fieldOffset) == expect);
    return false;
  }
}
