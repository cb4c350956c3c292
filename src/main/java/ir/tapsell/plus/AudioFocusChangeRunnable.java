/*
 * Applies one audio focus change code to the AudioFocusManager that owns the listener, setting its
 * focus state and notifying it in a fixed order. Code -3 only sets state 4. Code -2 notifies 0,
 * then sets state 3. Code -1 notifies -1, abandons focus and sets state 1. Code 1 sets state 2
 * before notifying 1, and any other code is logged and ignored.
 */
package ir.tapsell.plus;

public final class AudioFocusChangeRunnable implements Runnable {
    public final AudioFocusListener listener;
    public final int focusChange;

    public AudioFocusChangeRunnable(AudioFocusListener audioFocusListener, int i) {
        this.listener = audioFocusListener;
        this.focusChange = i;
    }

    @Override
    public final void run() {
        AudioFocusListener audioFocusListener = this.listener;
        AudioFocusManager audioFocusManager = audioFocusListener.owner;
        int i = this.focusChange;
        if (i == -3 || i == -2) {
            if (i != -2) {
                audioFocusManager.setFocusState(4);
                return;
            } else {
                audioFocusManager.notifyFocusChange(0);
                audioFocusManager.setFocusState(3);
                return;
            }
        } else if (i == -1) {
            audioFocusManager.notifyFocusChange(-1);
            audioFocusManager.abandonFocus();
            audioFocusManager.setFocusState(1);
            return;
        } else if (i != 1) {
            BundleHelper.logWithCode(i, "Unknown focus change type: ", "AudioFocusManager");
            return;
        } else {
            // Unlike the loss cases, the state is set before the notification, so the notification
            // runs with the new state already in place.
            audioFocusManager.setFocusState(2);
            audioFocusManager.notifyFocusChange(1);
            return;
        }
    }
}
