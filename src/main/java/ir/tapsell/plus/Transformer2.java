/*
 * Declares a generic one-method mapping from F to T.
 */
package ir.tapsell.plus;

public interface Transformer2<F, T> {
    T apply(F obj);
}
