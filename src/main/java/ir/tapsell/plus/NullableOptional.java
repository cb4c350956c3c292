/*
 * Optional-like holder: ofNullable maps null to the shared empty instance and wraps any other
 * value in PresentOptional; subclasses define flatMap and orElse.
 */
package ir.tapsell.plus;

import java.io.Serializable;

public abstract class NullableOptional implements Serializable {
    public static NullableOptional empty() {
        return EmptyNullableOptional.INSTANCE;
    }

    public static NullableOptional ofNullable(@NullAllowed Object value) {
        return value == null ? empty() : new PresentOptional(value);
    }

    public abstract NullableOptional flatMap(Transformer transformer);

    public abstract Object orElse(Object defaultValue);
}
