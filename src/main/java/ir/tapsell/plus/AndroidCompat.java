/*
 * Static wrappers that each forward to a single Android or java.nio call, so callers can keep
 * API-level-gated calls out of their own code. The job, audio-focus and receiver helpers only pass
 * fixed flags or constants through. walkTree and copyFile turn any checked exception from
 * java.nio.file.Files into an unchecked throw of the same object.
 */
package ir.tapsell.plus;

import android.app.job.JobInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.widget.VideoView;

import java.io.OutputStream;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

/** Container for helpers that are only safe on certain API levels */
public abstract class AndroidCompat {

    public static JobInfo.Builder requireBatteryNotLow(JobInfo.Builder builder) {
        return builder.setRequiresBatteryNotLow(true);
    }

    /**
     * The builder starts with AUDIOFOCUS_GAIN_TRANSIENT, the same focus kind that setAudioFocus
     * gives a VideoView.
     */
    public static AudioFocusRequest.Builder newFocusRequestBuilder() {
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    public static void requestFocus(AudioManager am, AudioFocusRequest focusRequest) {
        am.requestAudioFocus(focusRequest);
    }

    public static void abandonFocus(AudioManager am, AudioFocusRequest focusRequest) {
        am.abandonAudioFocusRequest(focusRequest);
    }

    public static void setAudioFocus(VideoView view) {
        view.setAudioFocusRequest(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    /**
     * With a null receiver nothing stays registered; the call only returns the current sticky
     * Intent that matches the filter, or null if there is none.
     */
    public static Intent registerSticky(Context c, IntentFilter watchedEvents) {
        return c.registerReceiver(null, watchedEvents, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Gives black with the given alpha, read on a 0 to 1 scale; for example, 0.5f yields
     * half-transparent black.
     */
    public static int alphaColor(float alpha) {
        return Color.argb(alpha, 0f, 0f, 0f);
    }

    public static void setBatteryNotLow(JobInfo.Builder builder, boolean batteryNotLow) {
        builder.setRequiresBatteryNotLow(batteryNotLow);
    }

    public static void setStorageNotLow(JobInfo.Builder builder, boolean storageNotLow) {
        builder.setRequiresStorageNotLow(storageNotLow);
    }

    public static void registerReceiver(Context c, BroadcastReceiver br, IntentFilter filters) {
        // Unlike registerSticky, this receiver is registered as exported, so broadcasts from other
        // apps can reach it.
        c.registerReceiver(br, filters, Context.RECEIVER_EXPORTED);
    }

    public static void noOp() {}

    public static void walkTree(Path root, Set opts, int maxDepth, FileVisitor visitor) {
        try {
            Files.walkFileTree(root, opts, maxDepth, visitor);
        } catch (Throwable e) {
            // sneakyThrow never returns; writing throw here only tells the compiler that the
            // method ends at this point.
            throw sneakyThrow(e);
        }
    }

    public static void copyFile(Path source, OutputStream sink) {
        try {
            Files.copy(source, sink);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows the given throwable unchanged, even if it is a checked exception.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it never fails, and the caller does not have to
        // declare the checked exception.
        throw (T) thrown;
    }
}
