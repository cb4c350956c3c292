package ir.tapsell.plus;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;

/** Tracks the audio focus state and forwards focus changes to the player. */
public final class AudioFocusManager {
    //region FIELDS
    public final LazyValue audioManager;
    public final AudioFocusListener focusChangeListener;
    public float volumeMultiplier = 1.0F;
    public PlayerEventForwarder listener;
    public int focusState;
    //endregion

    //region CONSTRUCTOR
    /**
     * Constructs an instance to manage focus gain and loss.
     *
     * @param context       A {@code Context}.
     * @param eventHandler  A {@link Handler} handed to the focus listener.
     * @param playerControl A {@link PlayerEventForwarder} to which focus changes are forwarded.
     */
    public AudioFocusManager(Context context, Handler eventHandler, PlayerEventForwarder playerControl) {
        // The AudioManager is resolved lazily, on first use.
        this.audioManager = ValueWrappers.wrap(new AudioManagerSupplier(context));
        this.listener = playerControl;
        this.focusChangeListener = new AudioFocusListener(this, eventHandler);
        focusState = 0;
    }
    //endregion

    //region METHODS
    public final void notifyFocusChange(int focusChange) {
        if (listener != null) {
            // A full loss maps to 2; every other focus change maps to 1.
            int playWhenReady = (focusChange == AudioManager.AUDIOFOCUS_LOSS) ? 2 : 1;
            PlayerImpl player = listener.player;
            player.updatePlayWhenReady(focusChange, playWhenReady, player.getPlayWhenReady());
        }
    }

    public final void abandonFocus() {
        // Focus is abandoned only below API 26, and only when the state is neither 0 nor 1.
        if (focusState != 1 && focusState != 0 && ImageUtils.SDK_INT < 26) {
            AudioManager audioManager = (AudioManager) this.audioManager.get();
            audioManager.abandonAudioFocus(focusChangeListener);
        }
    }

    public final void setFocusState(int focusState) {
        if (this.focusState != focusState) {
            this.focusState = focusState;
            // state 4 ducks the volume
            float multiplier = (focusState == 4) ? 0.2F : 1.0F;
            // The renderer is messaged only when the multiplier actually changes.
            if (volumeMultiplier != multiplier) {
                volumeMultiplier = multiplier;
                if (listener != null) {
                    PlayerImpl player = listener.player;
                    player.sendRendererMessage(1, 2, player.volume * player.audioFocusManager.volumeMultiplier);
                }
            }
        }
    }
    //endregion
}
