/*
 * Empty final class; it declares no fields, methods or constructors.
 */
package ir.tapsell.plus;

public final class EmptyPlaceholderTwo {}
