/*
 * Static one-line wrappers over Android platform calls: a permission check, the user manager, the
 * cleartext policy, audio track building and routing, and runtime permission requests.
 */
package ir.tapsell.plus;

import android.app.Activity;
import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.UserManager;
import android.security.NetworkSecurityPolicy;

public abstract class PlatformHelper {

    public static int checkDeviceStatsPermission(Context context) {
        // Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for the given permission.
        return context.checkSelfPermission("android.permission.UPDATE_DEVICE_STATS");
    }

    public static Object getUserManager(Context context) {
        return context.getSystemService(UserManager.class);
    }

    public static void checkCleartextTraffic(NetworkSecurityPolicy networkSecurityPolicy) {
        networkSecurityPolicy.isCleartextTrafficPermitted();
    }

    public static AudioTrack.Builder newAudioTrackBuilder() {
        return new AudioTrack.Builder();
    }

    public static AudioTrack.Builder configureTransferMode(AudioTrack.Builder builder) {
        return builder.setTransferMode(1);
    }

    public static AudioDeviceInfo[] getOutputDevices(AudioManager audioManager) {
        // Only output devices are listed. The array may be empty.
        return audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
    }

    public static void setPreferredDevice(AudioTrack audioTrack, AudioDeviceInfo audioDeviceInfo) {
        audioTrack.setPreferredDevice(audioDeviceInfo);
    }

    public static void noOp() { }

    public static void requestRuntimePermissions(Activity activity, String[] permissions) {
        // The activity's permission result callback receives request code 12345, so any handler
        // must match that value.
        activity.requestPermissions(permissions, /* requestCode= */ 12345);
    }
}
