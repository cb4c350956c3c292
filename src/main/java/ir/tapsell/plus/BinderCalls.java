/*
 * Narrows a long to a char with a range check, and joins two bytes into one char with the first
 * byte high.
 */
package ir.tapsell.plus;

import android.os.Binder;

public final class BinderCalls {
    public static Object callAsSelf(BinderCallable callable) {
        try {
            Object obj = callable.zza();
            return obj;
        } catch (SecurityException e) {
            long id = Binder.clearCallingIdentity();
            try {
                Object obj2 = callable.zza();
                return obj2;
            } finally {
                Binder.restoreCallingIdentity(id);
            }
        }
    }
}
