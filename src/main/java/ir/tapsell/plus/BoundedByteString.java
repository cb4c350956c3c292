package ir.tapsell.plus;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;

/**
 * A byte string backed by a fixed sub-region of the array held by the superclass.
 *
 * <p>The region starts at {@link #offset} and spans {@link #length} bytes.
 */
public final class BoundedByteString extends ByteString2 {

  /** The offset into the byte array at which this substring begins. */
  public final int offset;

  /** The number of bytes in this substring. */
  public final int length;

  // =================================================================
  // Serializable

  private static final long serialVersionUID = 1L;

  /**
   * Creates a bounded substring of the given array.
   *
   * @param bytes the array containing the represented substring
   * @param offset start of the substring
   * @param length size of the substring
   */
  public BoundedByteString(byte[] bytes, int offset, int length) {
    super(bytes);
    // The region offset..offset+length must fit inside the array; it is checked before either
    // field is set.
    AbstractByteString.checkRange(offset, offset + length, bytes.length);

    this.offset = offset;
    this.length = length;
  }

  /**
   * Always rejects direct deserialization.
   *
   * @param aStream the source of the serialized data
   * @throws java.io.IOException whenever this method is invoked
   */
  private void readObject(ObjectInputStream aStream) throws IOException {
    throw new InvalidObjectException("BoundedByteStream instances are not to be serialized directly");
  }

  /** Serializes as a plain {@link ByteString2} holding a copy of this range. */
  public Object writeReplace() {
    // Serialization writes a plain ByteString2 holding only this range, so the stream never holds
    // a BoundedByteString, which readObject refuses.
    return new ByteString2(toByteArray());
  }

  @Override
  public final int getOffset() {
    return offset;
  }

  @Override
  public final byte byteAt(int index) {
    AbstractByteString.checkIndex(index, length);
    // Indices are relative to the region: with offset 10, index 2 reads bytes[12].
    return bytes[offset + index];
  }

  @Override
  public final byte byteAtUnchecked(int index) {
    // Only the array's own bounds apply here, so callers must keep index in [0, length).
    return bytes[offset + index];
  }

  @Override
  public final int size() {
    return length;
  }

  @Override
  public final void copyBytesTo(byte[] target, int sourceOffset, int targetOffset, int numberToCopy) {
    System.arraycopy(this.bytes, offset + sourceOffset, target, targetOffset, numberToCopy);
  }
}
