/*
 * Declares an empty final class; the code gives it no fields or methods.
 */
package ir.tapsell.plus;

public final class EmptyHolder14 {
}
