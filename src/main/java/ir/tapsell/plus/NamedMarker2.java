/*
 * Declares an empty interface with no methods, so implementing it adds only a type tag.
 */
package ir.tapsell.plus;

public interface NamedMarker2 {
}
