/*
 * Casts each accepted object to CompletableTask and completes it; other types throw
 * ClassCastException.
 */
package ir.tapsell.plus;

public final class CompletableConsumer implements ThrowingConsumer {
    public CompletableConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        ((CompletableTask) obj).complete();
    }

    public CompletableConsumer(int i) {
    }
}
