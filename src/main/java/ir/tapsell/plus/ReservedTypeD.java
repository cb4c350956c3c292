/*
 * Empty final class with no members beyond those inherited from Object.
 */
package ir.tapsell.plus;

public final class ReservedTypeD {
}
