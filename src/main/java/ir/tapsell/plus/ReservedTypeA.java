/*
 * Empty final class with no fields or methods, so it has no behaviour.
 */
package ir.tapsell.plus;

public final class ReservedTypeA {
}
