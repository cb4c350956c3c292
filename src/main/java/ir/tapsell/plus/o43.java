package ir.tapsell.plus;

/**
 * Stands for the push-streaming client library's item listener (its name here is renamed): gets the
 * field updates of the items it is subscribed to (a45.u), and plain text messages.
 */
public interface o43 {
    void onNewMessages(String messages);

    void onData(c61 data);
}
