package ir.tapsell.plus;

/**
 * Single abstract method, so a lambda can implement it.
 */
public interface Transformer<F, T> {
    T apply(F obj);
}
