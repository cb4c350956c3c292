/*
 * Declares a buffered byte source that is also a ReadableByteChannel. It exposes its Buffer, byte
 * and ByteString searches, a peek view and an InputStream view, checks for available bytes, and
 * typed reads of integers, strings, ByteStrings and arrays. Every member except getBuffer, buffer,
 * peek and inputStream is declared to throw IOException, so Java callers must handle it.
 */
package ir.tapsell.plus

import java.io.IOException
import java.io.InputStream
import java.nio.channels.ReadableByteChannel
import java.nio.charset.Charset

interface BufferedByteSource : Source, ReadableByteChannel {

  fun getBuffer() : Buffer

  /**
   * Calls to buffer() still compile but raise a warning, and the IDE offers the replacement
   * expression given here.
   */
  @Deprecated(
    message = "moved to val: use getBuffer() instead",
    replaceWith = ReplaceWith(expression = "buffer"),
    level = DeprecationLevel.WARNING
  )
  fun buffer(): Buffer

  @Throws(IOException::class)
  fun exhausted() : Boolean

  /**
   * Searches return positions as Long. The overloads differ by a start index, an end index,
   * matching a whole ByteString, or matching any element of targetBytes.
   */
  @Throws(IOException::class)
  fun indexOfByteStringFrom(bytes: ByteString, fromIndex : Long): Long

  @Throws(IOException::class)
  fun indexOf(b: Byte): Long

  @Throws(IOException::class)
  fun indexOf(b: Byte, fromIndex: Long): Long

  @Throws(IOException::class)
  fun indexOfInRange(b: Byte, fromIndex: Long, toIndex: Long): Long

  @Throws(IOException::class)
  fun indexOf(bytes: ByteString): Long

  @Throws(IOException::class)
  fun indexOfElementFrom(targetBytes: ByteString, fromIndex: Long): Long

  @Throws(IOException::class)
  fun indexOfAnyElement(targetBytes: ByteString): Long

  @Throws(IOException::class)
  fun rangeEquals(offset: Long, bytes: ByteString): Boolean

  @Throws(IOException::class)
  fun rangeEqualsAt(offset: Long, bytes: ByteString, bytesOffset: Int, byteCount: Int): Boolean

  fun peek(): BufferedByteSource

  fun inputStream(): InputStream

  /**
   * request answers with a Boolean, while requireBytes returns nothing, so any shortfall there can
   * only show up as an exception.
   */
  @Throws(IOException::class)
  fun request(byteCount: Long): Boolean

  @Throws(IOException::class)
  fun requireBytes(byteCount: Long)

  /**
   * This readAll writes into a ByteSink and returns a Long, unlike the no-argument readAll, which
   * returns a ByteString.
   */
  @Throws(IOException::class)
  fun readAll(sink: ByteSink): Long

  @Throws(IOException::class)
  fun readUtf8(): String

  /**
   * readUtf8Line may return null, whereas both readUtf8LineStrict overloads return a non-null
   * String.
   */
  @Throws(IOException::class)
  fun readUtf8Line(): String?

  @Throws(IOException::class)
  fun readUtf8LineStrict(): String

  /**
   * The TypedOptions overload yields a nullable T, while the Options overload yields an Int.
   */
  @Throws(IOException::class)
  fun <T> select(options: TypedOptions<T>): T?

  @Throws(IOException::class)
  fun select(options: Options): Int

  @Throws(IOException::class)
  fun readByte(): Byte

  @Throws(IOException::class)
  fun readShort(): Short

  @Throws(IOException::class)
  fun readInt(): Int

  @Throws(IOException::class)
  fun readLong(): Long

  @Throws(IOException::class)
  fun readShortLe(): Short

  @Throws(IOException::class)
  fun readIntLe(): Int

  @Throws(IOException::class)
  fun readLongLe(): Long

  @Throws(IOException::class)
  fun readDecimalLong(): Long

  @Throws(IOException::class)
  fun readHexadecimalUnsignedLong(): Long

  @Throws(IOException::class)
  fun readAll(): ByteString

  @Throws(IOException::class)
  fun readByteString(byteCount: Long): ByteString

  @Throws(IOException::class)
  fun readUtf8(byteCount: Long): String

  @Throws(IOException::class)
  fun  readUtf8LineStrict(limit: Long): String

  @Throws(IOException::class)
  fun readUtf8CodePoint(): Int

  @Throws(IOException::class)
  fun readString(charset: Charset): String

  @Throws(IOException::class)
  fun readString(byteCount: Long, charset: Charset): String

  /**
   * read returns an Int for the caller to check, while readFully returns nothing.
   */
  @Throws(IOException::class)
  fun read(sink: ByteArray): Int

  @Throws(IOException::class)
  fun read(sink: ByteArray, offset: Int, byteCount: Int): Int

  @Throws(IOException::class)
  fun readFully(sink: ByteArray)

  @Throws(IOException::class)
  fun readByteArray(): ByteArray

  @Throws(IOException::class)
  fun readByteArray(byteCount: Long): ByteArray

  @Throws(IOException::class)
  fun readFully(sink: Buffer, byteCount: Long)

  @Throws(IOException::class)
  fun skip(byteCount: Long)

}
