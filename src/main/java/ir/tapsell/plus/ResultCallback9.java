/*
 * Callback interface with one method that receives a Dimensions result.
 */
package ir.tapsell.plus;

public interface ResultCallback9 {
    void onResult(Dimensions dimensions);
}
