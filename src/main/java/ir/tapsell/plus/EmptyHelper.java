/*
 * Final class with no members, so its instances carry no state.
 */
package ir.tapsell.plus;

public final class EmptyHelper {
}
