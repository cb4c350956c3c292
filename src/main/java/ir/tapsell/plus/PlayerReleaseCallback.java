/*
 * Reports a release timeout to a PlayerListener as an unexpected PlayerFailure with code 1003; the
 * int constructor ignores its argument.
 */
package ir.tapsell.plus;

public final class PlayerReleaseCallback implements ListenerEvent {
    public PlayerReleaseCallback() {
    }

    @Override
    public final void accept(Object obj) {
        ((PlayerListener) obj).setException(PlayerFailure.forUnexpected(new TimeoutError("Player release timed out."), 1003));
    }

    public PlayerReleaseCallback(int i) {
    }
}
