/*
 * ListenerAction that casts each received object to ListenerTarget and calls onTrigger; both
 * constructors build the same adapter, which has no fields.
 */
package ir.tapsell.plus;

public final class ConsumerAdapter implements ListenerAction {

    public ConsumerAdapter() {
    }

    @Override
    public final void invoke(Object obj) {
        ((ListenerTarget) obj).onTrigger();
    }

    public ConsumerAdapter(int i) {
    }
}
