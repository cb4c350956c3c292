/*
 * Completes the ResultHolder it receives; any other argument type fails with ClassCastException.
 */
package ir.tapsell.plus;

public final class DelegatingConsumer implements ResultCallback2 {
    public DelegatingConsumer() {
    }

    @Override
    public final void accept(final Object obj) {
        ((ResultHolder) obj).complete();
    }

    public DelegatingConsumer(int i) {
    }
}
