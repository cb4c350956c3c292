package ir.tapsell.plus;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

/**
 * Plays the live room's voice: 16 kHz mono 16-bit PCM chunks written to one streaming AudioTrack.
 * write queues a chunk (starting the track when needed), restart restarts playback from an empty buffer,
 * release stops it and frees the track.
 */
public final class LiveVoicePlayer {
    private static final int RATE = 16000;
    private static AudioTrack track;

    private LiveVoicePlayer() {
    }

    private static synchronized AudioTrack track() {
        if (track == null) {
            int size = Math.max(AudioTrack.getMinBufferSize(RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT), RATE);
            track = new AudioTrack(AudioManager.STREAM_MUSIC, RATE, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, size, AudioTrack.MODE_STREAM);
        }
        return track;
    }

    /** Writes one voice chunk, from offset, to the speaker. */
    public static synchronized void write(int offset, byte[] voice) {
        if (voice == null || voice.length <= offset) {
            return;
        }
        AudioTrack t = track();
        if (t.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
            t.play();
        }
        t.write(voice, offset, voice.length - offset);
    }

    /** Drops what is buffered and plays on from the next chunk. */
    public static synchronized void restart() {
        if (track != null) {
            track.pause();
            track.flush();
            track.play();
        }
    }

    public static synchronized void release() {
        if (track != null) {
            track.stop();
            track.release();
            track = null;
        }
    }
}
