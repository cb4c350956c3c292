/*
 * Computes a 32-bit MurmurHash3 of data[offset, offset+length) with a seed. Four-byte blocks are
 * mixed into the running hash, then the 1 to 3 leftover bytes, then the length and a final
 * avalanche. The caller must ensure offset+length does not exceed data.length.
 */
package ir.tapsell.plus;

import androidx.annotation.NonNull;

@SdkInternal
public final class Murmur3Hash {

    private static final int C1 = -862048943;
    private static final int C2 = 461845907;

    @SdkInternal
    public static int hash32(@NonNull byte[] data, int offset, int length, int seed) {
        int hash = seed;
        int index = offset;
        int blockEnd;
        while (true) {
            // blockEnd is offset plus length rounded down to a multiple of 4: offset 0 and length
            // 10 give 8, leaving 2 tail bytes.
            blockEnd = (length & -4) + offset;
            if (index >= blockEnd) {
                break;
            }
            // Assembles the block little-endian, and the top byte needs no mask since shifting it
            // by 24 pushes out its sign bits.
            int block = ((data[index] & 255) | ((data[index + 1] & 255) << 8) | ((data[index + 2] & 255) << 16) | (data[index + 3] << 24)) * C1;
            // (x >>> 17) | (x << 15) is a left rotation by 15.
            int mixed = hash ^ (((block >>> 17) | (block << 15)) * C2);
            // Rotates left by 13, then multiplies by 5 and adds a constant, as in the standard
            // block step.
            hash = (((mixed >>> 19) | (mixed << 13)) * 5) - 430675100;
            index += 4;
        }
        // Mix the remaining 1-3 tail bytes
        int remainder = length & 3;
        int tail = 0;
        int tailBlock;
        // Tail bytes form one partial block that is mixed into the hash without the rotate-13
        // step, and remainder 0 skips this part entirely.
        if (remainder != 1) {
            if (remainder != 2) {
                if (remainder == 3) {
                    tail = (data[blockEnd + 2] & 255) << 16;
                    tail |= (data[blockEnd + 1] & 255) << 8;
                    tailBlock = ((data[blockEnd] & 255) | tail) * C1;
                    hash ^= ((tailBlock >>> 17) | (tailBlock << 15)) * C2;
                }
            } else {
                tail |= (data[blockEnd + 1] & 255) << 8;
                tailBlock = ((data[blockEnd] & 255) | tail) * C1;
                hash ^= ((tailBlock >>> 17) | (tailBlock << 15)) * C2;
            }
        } else {
            tailBlock = ((data[blockEnd] & 255) | tail) * C1;
            hash ^= ((tailBlock >>> 17) | (tailBlock << 15)) * C2;
        }
        // Final avalanche
        int mixedLength = hash ^ length;
        int step1 = (mixedLength ^ (mixedLength >>> 16)) * -2048144789;
        int step2 = (step1 ^ (step1 >>> 13)) * -1028477387;
        return step2 ^ (step2 >>> 16);
    }
}
