/*
 * Delivers one PlayerMessage through PlayerInternal.deliverMessage when run. A PlaybackError is
 * logged and then rethrown wrapped in a RuntimeException.
 */
package ir.tapsell.plus;

public final class MessageDeliveryTask2 implements Runnable {
    public final PlayerMessage message;

    public MessageDeliveryTask2(PlayerInternal player, PlayerMessage message) {
        this.message = message;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PlayerMessage message = this.message;
        try {
            if (false) {
                throw (PlaybackError) null;
            }
            PlayerInternal.deliverMessage(message);
        } catch (PlaybackError e) {
            Logger.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
            // run() cannot throw checked exceptions, so the error is wrapped to reach the running
            // thread.
            throw new RuntimeException(e);
        }
    }
}
