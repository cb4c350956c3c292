/*
 * Creates one MD5 MessageDigest on first use and shares it across all instances through a static
 * field, building it inside a lock held by each instance.
 */
package ir.tapsell.plus;

import androidx.annotation.Nullable;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

@ClassMarker
public abstract class Md5Digester {
    public static MessageDigest md5Digest;
    protected final Object lock = new Object();

    @Nullable
    public final MessageDigest getDigest() {
        synchronized (this.lock) {
            MessageDigest messageDigest;
            // Once a digest exists it is returned without another lookup.
            if (Md5Digester.md5Digest != null) {
                MessageDigest cached = Md5Digester.md5Digest;
                return cached;
            }

            int i = 0;
            // Makes two getInstance attempts. NoSuchAlgorithmException is ignored, so null is
            // returned when MD5 is unavailable.
            for (; i < 2; i++) {
                try {
                    Md5Digester.md5Digest = MessageDigest.getInstance("MD5");
                } catch (NoSuchAlgorithmException ignored) {
                }
            }
            messageDigest = Md5Digester.md5Digest;
            return messageDigest;
        }
    }
}
