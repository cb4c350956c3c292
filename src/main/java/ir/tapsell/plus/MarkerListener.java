/*
 * Declares no members; implementing it adds only the type.
 */
package ir.tapsell.plus;

public interface MarkerListener {
}
