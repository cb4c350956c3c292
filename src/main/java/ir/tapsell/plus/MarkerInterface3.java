/*
 * Empty interface that declares no methods or constants.
 */
package ir.tapsell.plus;

public interface MarkerInterface3 {
}
