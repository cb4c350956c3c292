/*
 * Empty final class with no fields, methods or explicit constructor.
 */
package ir.tapsell.plus;

public final class UtilityHolder {
}
