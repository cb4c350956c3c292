/*
 * Generic contract with one method that receives the ResultEmitter to subscribe.
 */
package ir.tapsell.plus;

public interface ResultSource<T> {
    void subscribe(ResultEmitter<T> emitter);
}
