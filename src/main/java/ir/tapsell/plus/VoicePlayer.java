/*
 * Plays mono AAC audio using static shared state: one MediaCodec decoder, one AudioTrack and an
 * isPlaying flag. startPlayback creates the track and the decoder only when no track exists,
 * starts both, sets isPlaying and launches the VPlayer thread. writeInput then queues encoded
 * frames into decodEr, so it needs a successful startPlayback first. releaseTrack clears isPlaying
 * and stops and releases only the track.
 */
package ir.tapsell.plus;

import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaFormat;

import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.nio.ByteBuffer;

public class VoicePlayer {
    public static boolean isPlaying;
    public static AudioTrack audioTrack;

    public static MediaCodec decodEr;

    @RequiresApi(api = 21)
    public static void writeInput(int codecError, byte[] data) {
        // Waits at most 1000 microseconds for a free input buffer; a negative index means none was
        // free, and the frame is logged and dropped.
        int inputIndex = decodEr.dequeueInputBuffer(1000L);
        if (inputIndex >= 0) {
            ByteBuffer byteBuffer = decodEr.getInputBuffer(inputIndex);
            byteBuffer.clear();
            // codecError is the start offset into data; for example, a 100-byte array with offset
            // 7 queues 93 bytes.
            int length = data.length - codecError;
            byteBuffer.put(data, codecError, length);
            // The presentation time is always 0 and no flags are set.
            decodEr.queueInputBuffer(inputIndex, 0, length, 0L, 0);
        } else {
            AppLog.log("VoicePlayer", "playStream no valid decoderID ".concat(String.valueOf(inputIndex)));
        }

    }

    @RequiresApi(api = 21)
    public static boolean startPlayback() {
        if (audioTrack == null) {
            // Uses 44100 Hz, channel config 4 (CHANNEL_OUT_MONO) and encoding 2
            // (ENCODING_PCM_16BIT).
            int minBufferSize = AudioTrack.getMinBufferSize(44100, 4, 2);
            // -2 is ERROR_BAD_VALUE; in that case the method returns true without creating a track
            // or a decoder.
            if (minBufferSize == -2) {
                return true;
            } else {
                // The last argument 1 selects MODE_STREAM, and the buffer size is the reported
                // minimum.
                audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 44100, 4, 2, minBufferSize, 1);
                // State 0 is STATE_UNINITIALIZED; the field is cleared so that a later call can
                // try again.
                if (audioTrack.getState() == 0) {
                    audioTrack.release();
                    audioTrack = null;
                    return false;
                } else {
                    MediaCodec codec;
                    try {
                        // The decoder's input limit is ten times the track's minimum buffer; for
                        // example, a 3528-byte minimum allows inputs of 35280 bytes.
                        codec = createDecoder(minBufferSize * 10);
                    } catch (IOException e) {
                        AppLog.logError("VoicePlayer", "createMediaCodec decoder", e, true);
                        audioTrack.release();
                        audioTrack = null;
                        return false;
                    }

                    decodEr = codec;
                    codec.start();
                    audioTrack.play();
                    // isPlaying is set before the VPlayer thread starts, so the flag is already
                    // true when the thread begins.
                    isPlaying = true;
                    (new Thread(new DispatchRunnable(2), "VPlayer")).start();
                    return true;
                }
            }
        } else {
            // An existing track means setup already ran, so nothing is recreated.
            return true;
        }
    }

    @RequiresApi(api = 21)
    public static void setVolume(float volume) {
        AudioTrack audio = audioTrack;
        if (audio != null) {
            audio.setVolume(volume);
        }
    }

    public static void releaseTrack() {
        if (audioTrack != null) {
            // The flag is cleared before the track is stopped.
            isPlaying = false;
            audioTrack.stop();
            audioTrack.release();
            audioTrack = null;
        }
    }

    public static MediaCodec createDecoder(int maxInputSize) throws IOException {
        // audio/mp4a-latm is the AAC MIME type, and AAC profile 2 below is AAC LC.
        MediaCodec codec = MediaCodec.createDecoderByType("audio/mp4a-latm");
        MediaFormat format = new MediaFormat();
        format.setString("mime", "audio/mp4a-latm");
        format.setInteger("sample-rate", 44100);
        format.setInteger("channel-count", 1);
        format.setInteger("max-input-size", maxInputSize);
        format.setInteger("bitrate", 32000);
        format.setInteger("aac-profile", 2);
        format.setByteBuffer("csd-0", ByteBuffer.wrap(new byte[]{18, 8}));

        try {
            codec.configure(format, null, null, 0);
        } catch (Exception e) {
            codec.release();
            throw new IOException(e);
        }

        return codec;
    }
}
