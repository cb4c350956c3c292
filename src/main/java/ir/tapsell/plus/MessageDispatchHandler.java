/*
 * Queues incoming packets on an Android Handler and hands each one to a PacketHandler on the
 * handler's looper thread. dispatchMessage queues only the listed packet types and logs the rest,
 * and handleMessage does the forwarding.
 */
package ir.tapsell.plus;

import android.os.Handler;
import android.os.Message;

public class MessageDispatchHandler extends Handler {
    public final PacketHandler dispatcher;
    /**
     * The no-argument Handler constructor binds to the calling thread's Looper, so build this on a
     * thread that has one.
     */
    public MessageDispatchHandler(PacketHandler dispatcher) {
        this.dispatcher = dispatcher;
    }

    public final void dispatchMessage(Packet packet) {
        Message obtain = Message.obtain();
        obtain.what = packet.getType();
        switch (packet.getType()) {
            case 2:
            case 4:
            case 5:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 14:
            case 15:
            case 16:
                obtain.obj = packet;
                sendMessage(obtain);
                break;
            default:
                LogUtils.warn(this, "Unknown message received! type:" + packet.getType());
                break;
        }
    }

    @Override
    public final void handleMessage(Message message) {
        try {
            dispatcher.dispatchMessage((Packet) message.obj);
        } catch (Exception e2) {
            LogUtils.error(this, "handleMsg", e2);
        }
    }
}
