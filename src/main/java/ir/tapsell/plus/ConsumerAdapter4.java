/*
 * Casts each accepted object to AdEventTarget and calls onAdEvent; other types throw
 * ClassCastException.
 */
package ir.tapsell.plus;

public final class ConsumerAdapter4 implements ResultCallback2 {
    public ConsumerAdapter4() {
    }

    @Override // ir.tapsell.plus.ResultCallback2
    public final void accept(Object obj) {
        ((AdEventTarget) obj).onAdEvent();
    }

    public ConsumerAdapter4(int i) {
    }
}
