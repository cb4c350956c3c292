/*
 * Final class with no fields or methods; only the implicit public constructor exists.
 */
package ir.tapsell.plus;

public final class EmptyHolder2 {
}
