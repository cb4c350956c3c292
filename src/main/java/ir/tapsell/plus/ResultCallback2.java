/*
 * A callback interface that receives a MediaRenderer when a result is delivered.
 */
package ir.tapsell.plus;

public interface ResultCallback2 {
    void onResult(MediaRenderer renderer);
}
