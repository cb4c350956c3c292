/*
 * Declares an empty final class that has no fields and no methods.
 */
package ir.tapsell.plus;

public final class EmptyMarker18 {}
