/*
 * Consumer that calls onStart on each AdEventListener2 it is given; both constructors do nothing.
 */
package ir.tapsell.plus;

public final class ConsumerAdapter3 implements ThrowingConsumer {
    public ConsumerAdapter3() {}

    @Override
    public final void accept(Object obj) {
        ((AdEventListener2) obj).onStart();
    }

    public ConsumerAdapter3(int i) {}
}
