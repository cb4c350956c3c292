/*
 * Turns a space-separated string into a short fingerprint. Each word is hashed with StringHasher
 * and packed into a byte array whose layout depends on the word count. The array is run through
 * the MessageDigest from getDigest, and the result is cut to at most four bytes. Use of the shared
 * digest is serialized on the inherited lock.
 */
package ir.tapsell.plus;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public final class DigestHasher extends Md5Digester {
    public MessageDigest digest;

    public DigestHasher() {
    }

    // Packs the word hashes into bytes, digests them and returns at most the first four digest bytes.
    public final byte[] computeHash(String str) {
        byte[] bArr;
        MessageDigest messageDigest;
        // An empty input still splits into one empty word, so it takes the single-word branch.
        String[] split = str.split(" ");
        int length = split.length;
        // One word gives the four bytes of its hash in little-endian order.
        if (length == 1) {
            int hash = StringHasher.hash(split[0]);
            ByteBuffer allocate = ByteBuffer.allocate(4);
            allocate.order(ByteOrder.LITTLE_ENDIAN);
            allocate.putInt(hash);
            bArr = allocate.array();
        } else {
            if (length < 5) {
                byte[] bArr2 = new byte[length * 2];
                for (int i = 0; i < split.length; i++) {
                    int hash2 = StringHasher.hash(split[i]);
                    // Folds the 32-bit hash to 16 bits by XORing its high half into the low half;
                    // only the low two bytes are stored, low byte first. For example, three words
                    // give a 6-byte array.
                    int i2 = (hash2 >> 16) ^ (char) hash2;
                    bArr2[i * 2] = (byte) i2;
                    bArr2[(i * 2) + 1] = (byte) (i2 >> 8);
                }
                bArr = bArr2;
            } else {
                // Five or more words give one byte each: the XOR of the hash's four bytes.
                bArr = new byte[length];
                for (int i3 = 0; i3 < split.length; i3++) {
                    int hash3 = StringHasher.hash(split[i3]);
                    bArr[i3] = (byte) ((hash3 >> 24) ^ ((hash3 & 255) ^ ((hash3 >> 8) & 255) ^ ((hash3 >> 16) & 255)));
                }
            }
        }
        this.digest = getDigest();
        // reset, update and digest must run as one unit, or concurrent calls on the shared
        // MessageDigest would mix their input.
        synchronized (this.lock) {
            byte[] bArr3 = new byte[0];
            messageDigest = this.digest;
            // With no digest available, the empty array is returned.
            if (messageDigest != null) {
                messageDigest.reset();
                this.digest.update(bArr);
                byte[] digest = this.digest.digest();
                int length2 = digest.length;
                // Truncates longer digests, so a 16-byte digest yields just its first four bytes.
                if (length2 > 4) {
                    length2 = 4;
                }
                bArr3 = new byte[length2];
                System.arraycopy(digest, 0, bArr3, 0, length2);
            }
            return bArr3;
        }
    }

    public DigestHasher(int i) {
    }
}
