/*
 * Static helper that passes a spatialization behavior value straight to an AudioAttributes
 * builder.
 */
package ir.tapsell.plus;

import android.media.AudioAttributes;

public abstract class AudioAttributesCompat2 {
    public static void setSpatialization(AudioAttributes.Builder builder, int spatialization) {
        builder.setSpatializationBehavior(spatialization);
    }
}
