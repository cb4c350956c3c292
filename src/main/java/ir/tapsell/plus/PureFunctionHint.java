/*
 * A runtime-visible, documented annotation for methods and constructors that declares no elements.
 */
package ir.tapsell.plus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface PureFunctionHint {

    // The nested enum is not an element of the annotation, so it cannot be set where the
    // annotation is applied.
    enum Purity {
        SIDE_EFFECT_FREE,
        DETERMINISTIC
    }
}
