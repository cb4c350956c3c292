/*
 * Declares an empty final class with no members, so it holds no state and has no behaviour.
 */
package ir.tapsell.plus;

public final class UnusedStub2 {
}
