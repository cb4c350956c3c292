/*
 * Declares a single callback that takes no arguments and returns nothing, run through perform.
 */
package ir.tapsell.plus;

public interface Action2 {
    void perform();
}
