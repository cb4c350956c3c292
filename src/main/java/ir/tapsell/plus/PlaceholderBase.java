/*
 * Empty abstract class with no members, so it cannot be created directly.
 */
package ir.tapsell.plus;

public abstract class PlaceholderBase {
}
