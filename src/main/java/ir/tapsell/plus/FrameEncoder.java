/*
 * Builds 5-byte frames made of a tag byte followed by a 4-byte int.
 */
package ir.tapsell.plus;

import java.nio.ByteBuffer;

public final class FrameEncoder {
   public static final ByteChunk EMPTY_BYTES = ByteChunk.of(new byte[0]);

   public static final ByteChunk encodeOneTagged(int value) {
      // ByteBuffer is big-endian by default. For example, value 258 encodes as bytes 1, 0, 0, 1,
      // 2.
      return ByteChunk.of(ByteBuffer.allocate(5).put((byte)1).putInt(value).array());
   }

   public static final ByteChunk encodeZeroTagged(int value) {
      // Same layout with tag 0. For example, value 1 encodes as bytes 0, 0, 0, 0, 1.
      return ByteChunk.of(ByteBuffer.allocate(5).put((byte)0).putInt(value).array());
   }
}
