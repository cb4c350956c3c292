/*
 * Appends the elements of an iterable or an iterator to a StringBuilder, with the separator
 * between each pair, and returns the same builder. For example, a, b and c joined with ", " append
 * "a, b, c". An empty iterator leaves the builder unchanged.
 */
package ir.tapsell.plus;

import j$.util.Objects;

import java.io.IOException;
import java.util.Iterator;

public final class JoinUtil {
    public static final StringBuilder appendJoined(StringBuilder builder, Iterable iterable, String separator) {
        appendAll(builder, iterable.iterator(), separator);
        return builder;
    }

    public static final StringBuilder appendAll(StringBuilder builder, Iterator iterator, String separator) {
        try {
            if (iterator.hasNext()) {
                Object next = iterator.next();
                // A null element throws NullPointerException. Any text appended before that
                // element stays in the builder.
                Objects.requireNonNull(next);
                ((Appendable) builder).append(next instanceof CharSequence ? (CharSequence) next : next.toString());
                while (iterator.hasNext()) {
                    ((Appendable) builder).append((CharSequence) separator);
                    Object following = iterator.next();
                    Objects.requireNonNull(following);
                    ((Appendable) builder).append(following instanceof CharSequence ? (CharSequence) following : following.toString());
                }
            }
            return builder;
        } catch (IOException e) {
            // StringBuilder's append does not throw IOException, so this catch only satisfies the
            // Appendable signature.
            throw new AssertionError(e);
        }
    }
}
