/*
 * Wraps one pending Message so it can be sent once and then handed back through
 * HandlerWrapperImpl.recycleMessage.
 */
package ir.tapsell.plus;

import android.os.Message;

public final class MessageDispatcher implements HandlerMessage {

    public Message message;

    @Override
    public final void sendToTarget() {
        Message message = this.message;
        // getClass() throws NullPointerException here when no message is set.
        message.getClass();
        message.sendToTarget();
        // The field is cleared before recycling, so a reused wrapper never carries an old Message.
        this.message = null;
        HandlerWrapperImpl.recycleMessage(this);
    }
}
