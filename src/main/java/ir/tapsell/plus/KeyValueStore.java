/*
 * String-keyed store of evaluator values, offering lookup, presence check and insertion.
 */
package ir.tapsell.plus;

public interface KeyValueStore {
    boolean containsKey(String key);

    EvaluatorValue get(String key);

    void put(String key, EvaluatorValue value);
}
