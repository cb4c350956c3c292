/*
 * Single-method contract that yields a StateResult on each call.
 */
package ir.tapsell.plus;

public interface ContentProvider2 {
    StateResult provideContent();
}
