/*
 * Subclasses BaseComponent without adding or overriding any member.
 */
package ir.tapsell.plus;

public final class PlaceholderSubclass extends BaseComponent {
}
