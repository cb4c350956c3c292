/*
 * The two directions a sort can take: ascending or descending.
 */
package ir.tapsell.plus;

public enum SortOrder {
    ASCENDING,
    DESCENDING
}
