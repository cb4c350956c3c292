/*
 * Wraps the given object's simple class name in a new ClassTag.
 */
package ir.tapsell.plus;

public final class ClassTagFactory {
    public static ClassTag create(Object context) {
        return new ClassTag(context.getClass().getSimpleName());
    }
}
