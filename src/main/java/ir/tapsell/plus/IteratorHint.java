/*
 * Annotation for local variables that records which iteration style applies: Java iterator or fast
 * enumeration. It is kept in source only and discarded by the compiler.
 */
package ir.tapsell.plus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.LOCAL_VARIABLE)
public @interface IteratorHint {
    IteratorMode value();

    enum IteratorMode { JAVA_ITERATOR, FAST_ENUMERATION }
}
