/*
 * Forwards a request to set the usage value on an AudioAttributes.Builder to
 * AudioApiCalls.setUsage, with the call kept in its own non-inlined method.
 */
package ir.tapsell.plus;

import android.media.AudioAttributes;

import androidx.annotation.DoNotInline;

public abstract class AudioAttributesHelper {
    @DoNotInline
    public static void setUsage(AudioAttributes.Builder builder, int i) {
        AudioApiCalls.setUsage(builder, i);
    }
}
