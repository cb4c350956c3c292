/*
 * Receives audio focus changes and reposts each one to the stored handler as an
 * AudioFocusChangeRunnable holding this listener and the focus code, so the change is handled on
 * that handler's thread.
 */
package ir.tapsell.plus;

import android.media.AudioManager;
import android.os.Handler;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final AudioFocusManager owner;

    public final Handler handler;

    public AudioFocusListener(AudioFocusManager audioFocusManager, Handler handler) {
        this.owner = audioFocusManager;
        this.handler = handler;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        this.handler.post(new AudioFocusChangeRunnable(this, focusChange));
    }
}
