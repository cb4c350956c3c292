package ir.tapsell.plus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Method annotation kept in class files and tied to the listed modifiers.
 */
@Documented
@Target(ElementType.METHOD)
@ModifierRule(modifier = { ModifierKind.PUBLIC, ModifierKind.PRIVATE, ModifierKind.STATIC, ModifierKind.FINAL})
@Retention(RetentionPolicy.CLASS)
public @interface ModifierCheck {
}
