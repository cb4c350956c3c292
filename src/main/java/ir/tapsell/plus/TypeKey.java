package ir.tapsell.plus;

import androidx.annotation.NonNull;

import java.lang.annotation.Annotation;

/**
 * A key made of a class type and a qualifying annotation type.
 *
 * <p>To get a key with an annotation use {@code #of(Class, Class)}.
 * To get a key without an annotation, marked with {@link NoAnnotation}, use {@code #ofType(Class)}.
 *
 * @param <T> the keyed type.
 */
public final class TypeKey<T> {
    /**
     * Raw Class fields. equals, hashCode and toString dereference both, so neither may be null.
     */
    public final Class type;

    public final Class annotationType;

    /**
     * The annotation type comes first and the keyed type second, the reverse of the field order.
     */
    public TypeKey(Class<? extends Annotation> annotationType, Class<T> type) {
        this.annotationType = annotationType;
        this.type = type;
    }

    /**
     * Returns a key for the class type with the given annotation.
     *
     * @param annotationType - the qualifying annotation
     * @param type           - the class type
     * @return Key contain annotationType and type.
     */
    @NonNull
    public static <T> TypeKey<T> of(Class<? extends Annotation> annotationType, Class<T> type) {
        return new TypeKey<>(annotationType, type);
    }

    /**
     * Returns a key for the class type with no annotation.
     *
     * @param type - the class type
     * @return Key contain default NoAnnotation and type
     */
    @NonNull
    public static <T> TypeKey<T> ofType(Class<T> type) {
        return new TypeKey<>(NoAnnotation.class, type);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match. TypeKey is final, so no subclass can take part in equality.
        if (o == null || o.getClass() != TypeKey.class) {
            return false;
        }
        TypeKey other = (TypeKey) o;
        return type.equals(other.type) && annotationType.equals(other.annotationType);
    }

    @Override
    public final int hashCode() {
        // Built from both fields, so keys equal under equals() always hash alike.
        return 31 * type.hashCode() + annotationType.hashCode();
    }

    /** Returns the type name, prefixed with the annotation name when one is set. */
    @Override
    public final String toString() {
        // Class objects are compared by identity. Keys from of() print as "@pkg.Ann pkg.Type".
        if (annotationType == NoAnnotation.class) {
            return type.getName();
        }
        return "@" + annotationType.getName() + " " + type.getName();
    }
}
