package ir.tapsell.plus;

/** Stands for the push-streaming client library's connection listener. */
public interface fc0 {
    void onConnected();

    void onDisconnected();
}
