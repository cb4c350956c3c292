/*
 * Interface with no members, usable only as a type that marks its implementers.
 */
package ir.tapsell.plus;

public interface MarkerInterface4 {
}
