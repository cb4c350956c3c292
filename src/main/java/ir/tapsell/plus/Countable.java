/*
 * Declares one method through which an implementer reports an integer count.
 */
package ir.tapsell.plus;

public interface Countable {
    int count();
}
