/*
 * Abstract character predicate: subclasses implement matches(char), and the boxed apply(Object)
 * unboxes a Character and passes it to matches.
 */
package ir.tapsell.plus;

public abstract class CharMatcher implements Predicate2 {

    public abstract boolean matches(char c);

    public CharMatcher() {}

    public CharMatcher(int i) {}

    public static CharMatcher ofChar(char c) {
        return new SingleCharMatcher(c);
    }

    @Override
    @Deprecated
    public final boolean apply(Object obj) {
        // A non-Character argument throws ClassCastException, and null throws NullPointerException
        // on unboxing.
        return matches(((Character) obj).charValue());
    }
}
