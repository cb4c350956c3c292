/*
 * Forwards every onMessage call, passing both strings on unchanged, to the messageSink of the
 * component given at construction.
 */
package ir.tapsell.plus;

public final class ForwardingListener implements MessageSink {
    public final MessageComponent targetComponent;

    public ForwardingListener(MessageComponent targetComponent) {
        this.targetComponent = targetComponent;
    }

    @Override
    public final void onMessage(String str, String str2) {
        this.targetComponent.messageSink.onMessage(str, str2);
    }
}
