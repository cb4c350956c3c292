/*
 * Empty final class declaring no fields, constructors or methods of its own.
 */
package ir.tapsell.plus;

public final class ReservedTypeB {
}
