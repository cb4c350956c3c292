package ir.tapsell.plus;

public final class ListenerNotifier4 implements Runnable {
    public final MediaPlayerView owner;

    public ListenerNotifier4(final MediaPlayerView owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        final PlayerListener listener = this.owner.listener;

        if (listener != null) {
            listener.onEvent();
        }
    }
}
