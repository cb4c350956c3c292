/*
 * Empty interface with no members; implementing it adds no behavior.
 */
package ir.tapsell.plus;

public interface MarkerInterface {
}
