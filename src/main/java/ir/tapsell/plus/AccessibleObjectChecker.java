/*
 * Picks, once at class load, how to test whether a reflective member can be accessed for a given
 * object, and publishes that choice as the shared IMPLEMENTATION. On Java 9 or later it looks up
 * AccessibleObject.canAccess(Object) reflectively and wraps it. If the version check fails or the
 * method is missing, a fallback checker is used, so IMPLEMENTATION is never null.
 */
package ir.tapsell.plus;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;

public abstract class AccessibleObjectChecker {
    public static final AccessibleObjectChecker IMPLEMENTATION;

    public abstract boolean canAccess(AccessibleObject accessibleObject, Object object);

    static {
        AccessibleObjectChecker java9AccessibleObjectChecker = null;
        if (JavaVersion.isJava9OrLater()) {
            try {
                Method declaredMethod = AccessibleObject.class.getDeclaredMethod("canAccess", Object.class);
                java9AccessibleObjectChecker = new Java9AccessibleObjectChecker(declaredMethod);
            } catch (NoSuchMethodException unused) {
                // canAccess is not available; the fallback below is used
            }
        }
        if (java9AccessibleObjectChecker == null) {
            java9AccessibleObjectChecker = new FallbackAccessibleObjectChecker();
        }
        IMPLEMENTATION = java9AccessibleObjectChecker;
    }
}
