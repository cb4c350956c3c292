/*
 * Empty final class: no fields, no methods and only the implicit constructor.
 */
package ir.tapsell.plus;

public final class ReservedHolder {
}
