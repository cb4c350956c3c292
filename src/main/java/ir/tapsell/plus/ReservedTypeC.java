/*
 * Empty final class; it holds no state and defines no behaviour.
 */
package ir.tapsell.plus;

public final class ReservedTypeC {
}
