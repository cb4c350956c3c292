/*
 * Single-method callback for work that takes no input and returns nothing.
 */
package ir.tapsell.plus;

public interface Executable {
    void execute();
}
