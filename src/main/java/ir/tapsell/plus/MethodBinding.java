/*
 * Runtime-retained, repeatable annotation for methods and constructors that carries string-array
 * attributes. Repeated uses are gathered into the nested Container annotation.
 */
package ir.tapsell.plus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@QualifiedBinding(qualifier = MethodQualifier.class)
@BindingMarker
@Documented
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Retention(RetentionPolicy.RUNTIME)
@Repeatable(MethodBinding.Container.class)
public @interface MethodBinding {
    @QualifiedBinding(qualifier = MethodQualifier.class)
    @BindingMarker
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @Retention(RetentionPolicy.RUNTIME)
    @Documented
    @interface Container {
        MethodBinding[] value();
    }

    @BindingAttribute
    @AttributeAlias("offset")
    String[] offset() default {};

    // targetValue and value have no defaults, so every use must set both. offset defaults to an
    // empty array.
    @BindingAttribute
    @AttributeAlias("value")
    String[] targetValue();

    @BindingAttribute
    String[] value();
}
