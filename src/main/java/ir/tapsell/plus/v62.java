// Stands for kotlin.jvm.internal.Intrinsics.
package ir.tapsell.plus;

import kotlin.jvm.internal.Intrinsics;

public final class v62 {
    /** Intrinsics.Kotlin: owner class of local function references. */
    public static final class a {
        private a() {
        }
    }

    public static boolean c(Double first, double second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean g(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void m(Object object) {
        Intrinsics.checkNotNull(object);
    }

    public static void n(Object object, String message) {
        Intrinsics.checkNotNull(object, message);
    }

    public static void o(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void p(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void P(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
