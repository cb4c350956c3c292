/*
 * Empty interface with no members, so implementing it adds only a type tag.
 */
package ir.tapsell.plus;

public interface Marker4 {
}
