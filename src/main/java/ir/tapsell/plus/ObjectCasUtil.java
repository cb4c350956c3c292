/*
 * Atomically replaces an object field through Unsafe, but only while it still holds the expected
 * value.
 */
package ir.tapsell.plus;

import sun.misc.Unsafe;

public abstract class ObjectCasUtil {
    public static boolean compareAndSwap(Unsafe unsafe, com.adivery.sdk.rb receiver, long offset, com.adivery.sdk.rb.h expected, com.adivery.sdk.rb.h update) {
        // Retries when the swap fails while the field still holds expected; returns false once
        // another value appears.
        do {
            if (unsafe.compareAndSwapObject(receiver, offset, expected, update))
                return true;
        } while (unsafe.getObject(receiver, offset) == expected);
        return false;
    }
}
