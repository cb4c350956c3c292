/*
 * Feeds a cache key and a Long option value into a digest, first the key bytes and then the
 * value's eight big-endian bytes.
 */
package ir.tapsell.plus;

import com.bumptech.glide.load.Option;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class LongCacheKeyUpdater implements Option.CacheKeyUpdater {
    public final ByteBuffer buffer = ByteBuffer.allocate(8);

    @Override // com.bumptech.glide.load.Option.CacheKeyUpdater
    public final void update(byte[] bArr, Object obj, MessageDigest messageDigest) {
        Long l3 = (Long) obj;
        messageDigest.update(bArr);
        // One buffer is reused across calls, so it is locked and rewound to 0 before each write.
        // Without the rewind, a second putLong would overflow the 8-byte buffer.
        synchronized (this.buffer) {
            ((Buffer) this.buffer).position(0);
            messageDigest.update(this.buffer.putLong(l3.longValue()).array());
        }
    }
}
