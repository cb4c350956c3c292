package ir.tapsell.plus;

/**
 * What the streaming hub reports about a live-room channel (BourseHub.channelListener,
 * MessageBroker's protocol listeners): member count, closing, the result of a join or create,
 * and the binary frames that arrive on the channel.
 */
public interface ChannelProtocolListener {
    void onMemberCountChanged(int count, String channel);

    void onChannelClosed(String room, int kicked, int banned, int reason);

    void onConnectionResult(boolean succeed, String channel);

    void onDataReceived(byte[] bytes, String channel);
}
