/*
 * Empty marker interface that declares nothing for implementers.
 */
package ir.tapsell.plus;

public interface Marker6 {
}
