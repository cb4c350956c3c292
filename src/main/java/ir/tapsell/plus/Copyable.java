/*
 * Declares a cloneable type whose copy method returns another Copyable.
 */
package ir.tapsell.plus;

public interface Copyable extends BaseCopyable, Cloneable {
    Copyable copy();
}
