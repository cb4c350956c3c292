/*
 * Declares a final class that has no members of its own.
 */
package ir.tapsell.plus;

public final class Placeholder9 {}
