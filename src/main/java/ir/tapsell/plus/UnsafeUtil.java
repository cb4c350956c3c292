package ir.tapsell.plus;

import sun.misc.Unsafe;

public abstract class UnsafeUtil {

  /**
   * While the reference field at the specific {@code memoryOffset} holds {@code expectedValue},
   * atomically set it to null, retrying the CAS as long as the expected value is still there.
   *
   * @param unsafe the {@link Unsafe} instance on which to invoke the CAS method
   * @param object is the base object
   * @param memoryOffset is the memory offset of the reference field within the base object
   * @param expectedValue is the expected value that we would like to atomically replace with null
   *     in the reference field
   * @return true if the memoryOffset's field has been set null
   */
  public static boolean compareAndClear(
      Unsafe unsafe, Object object, long memoryOffset, com.adivery.sdk.tb expectedValue) {
    while (!unsafe.compareAndSwapObject(object, memoryOffset, expectedValue, null)) {
      Object witness = unsafe.getObject(object, memoryOffset);
      if (witness != expectedValue) {
        return false;
      }
    }
    return true;
  }
}
