/*
 * Reads android.os.Build.VERSION.SDK_INT by reflection once, at class load, so no compile-time
 * reference to the Android class is needed. Any throwable during lookup, or a value that is not a
 * positive Integer, leaves sdkInt null.
 */
package ir.tapsell.plus;

import java.lang.reflect.Field;

public abstract class AndroidSdk {

    // SDK level read by reflection; null when unavailable or not positive
    public static final Integer sdkInt;

    static {
        Integer sdkVersion = null;
        try {
            Class<?> buildVersionClass = Class.forName("android.os.Build$VERSION");
            Field field = buildVersionClass.getField("SDK_INT");
            Object value = field.get(null);
            if (value instanceof Integer) {
                sdkVersion = (Integer) value;
            }
        } catch (Throwable ignored) {
            sdkVersion = null;
        }

        Integer result = null;
        if (sdkVersion != null) {
            if (sdkVersion > 0) {
                result = sdkVersion;
            }
        }

        sdkInt = result;
    }

}
