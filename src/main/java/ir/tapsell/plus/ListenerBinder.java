/*
 * Event callback that sets the listener captured at construction as the kind value on each
 * MessageBuilder4 it receives.
 */
package ir.tapsell.plus;

public final class ListenerBinder implements EventCallback {
    public final ResultListener listener;

    public ListenerBinder(ResultListener listener2) {
        this.listener = listener2;
    }

    @Override
    public final void onEvent(MessageBuilder4 messageBuilder4) {
        messageBuilder4.setKindValue(this.listener);
    }
}
