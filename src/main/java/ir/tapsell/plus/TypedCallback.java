/*
 * Interface with no members whose type parameter must extend BaseCallback.
 */
package ir.tapsell.plus;

public interface TypedCallback<T extends BaseCallback> {
}
