package ir.tapsell.plus;

/**
 * The live-room screen as ChatChannelManager reports to it (renamed qh2 in SocialLiveFragment).
 */
public interface ChannelUiCallbacks {
    void onChannelActionSuccess(boolean isStreamer);

    void onChannelDestroyed(int duration, int maxUser, int uniqueUser);

    void onControlData(int command, ChannelPayload value);

    void onVoiceData(byte[] voice);

    void onCountChange(int count);

    void onTextData(ParsedRequestInfo text);
}
