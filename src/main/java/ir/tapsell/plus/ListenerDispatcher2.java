/*
 * Consumer that calls handle on each listener it receives, passing the view holder captured at
 * construction; input of another type throws ClassCastException.
 */
package ir.tapsell.plus;

public final class ListenerDispatcher2 implements ThrowingConsumer {
    public final BaseViewHolder listener;

    public ListenerDispatcher2(BaseViewHolder listener) {
        this.listener = listener;
    }

    @Override // ir.tapsell.plus.ThrowingConsumer
    public final void accept(Object obj) {
        ((BaseViewHolderListener) obj).handle(this.listener);
    }
}
