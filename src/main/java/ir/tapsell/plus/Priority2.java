/*
 * Three priority levels whose declaration order fixes their ordinals.
 */
package ir.tapsell.plus;

public enum Priority2 {
    DEFAULT,
    VERY_LOW,
    HIGHEST,
}
