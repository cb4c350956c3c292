package ir.tapsell.plus;

/** Stands for the push-streaming client library's listener of messages sent to its own channel (a45.d). */
public interface t43 {
    void onDirectMsg(byte[] message);
}
