/*
 * An empty interface that only extends MarkerBase and adds no methods.
 */
package ir.tapsell.plus;

public interface Marker2 extends MarkerBase {
}
