/*
 * Single-method contract that maps one string key to a string.
 */
package ir.tapsell.plus;

public interface StringTransformer {
    String transform(String key);
}
