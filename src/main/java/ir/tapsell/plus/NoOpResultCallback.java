/*
 * Discards each result after casting it to CallbackResult; other types throw ClassCastException.
 */
package ir.tapsell.plus;

public final class NoOpResultCallback implements ResultCallback2 {
    public NoOpResultCallback() {}

    @Override
    public final void onResult(Object obj) {
        CallbackResult value = (CallbackResult) obj;
    }

    public NoOpResultCallback(int i) {}
}
