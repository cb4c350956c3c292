/*
 * Ignores both the completion callback and the error callback, along with its error code.
 */
package ir.tapsell.plus;

public final class NoOpListener extends ListenerBase {
    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(int i) {
    }
}
