package ir.tapsell.plus

import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.math.max
import kotlin.math.min

/**
 * allocatedUntil is a System.nanoTime() timestamp up to which bandwidth has already been claimed;
 * times before now count as nothing pending.
 */
class RateLimiter(private var allocatedUntil: Long) {

  /**
   * acquire and configure hold this lock. claim takes no lock itself, so direct callers must hold
   * it.
   */
  val lock = ReentrantLock()
  val condition: Condition = lock.newCondition()

  /** The maximum desired byte rate for this limiter; 0 disables throttling.  */
  private var bytesPerSecond: Long = 0
  /** The minimum number of bytes to wait for when the rate limit has been reached.  */
  private var waitByteCount: Long = 8 * 1024
  /** The maximum number of bytes that may be transmitted without delay.  */
  private var maxByteCount: Long = 256 * 1024

  /**
   * Starts with nothing allocated as of construction.
   */
  constructor(): this(System.nanoTime())

  /**
   * Attempts to claim `byteCount` bytes to write. Returns the number of bytes that may be written
   * now, or the negated number of nanoseconds to wait before trying again.
   *
   * If the limiter is not configured, `byteCount` is returned.
   */
  fun claim(now: Long, byteCount: Long): Long {
    // No rate configured: nothing to throttle.
    if (bytesPerSecond == 0L) return byteCount

    // Nanoseconds already allocated beyond now.
    val pendingBytes = max(allocatedUntil - now, 0L)
    // pendingBytes holds nanoseconds, converted here to bytes. At 1024 bytes/s, 2,000,000,000 ns
    // pending is 2048 bytes, leaving 262144 - 2048 = 260096 available.
    val availableByteCount = maxByteCount - pendingBytes * bytesPerSecond / 1000000000
    if (availableByteCount >= byteCount) {
      // We can transmit the data without any delay. Claim the time it takes.
      allocatedUntil = now + pendingBytes + (1000000000 * byteCount / bytesPerSecond)
      return byteCount
    }

    // We can transmit some bytes without delay.
    if (availableByteCount >= waitByteCount) {
      // A partial grant books the whole maxByteCount window from now.
      allocatedUntil = now + maxByteCount * 1000000000 / bytesPerSecond
      return availableByteCount
    }

    // We need to wait to write the requested number of bytes.
    val byteCountToWrite = min(waitByteCount, byteCount)
    // Result is in nanoseconds, negated below so callers can tell a wait from a grant.
    val waitNanos = pendingBytes + (1000000000 * (byteCountToWrite - maxByteCount) / bytesPerSecond)
    if (waitNanos == 0L) {
      allocatedUntil = now + maxByteCount * 1000000000 / bytesPerSecond
      return byteCountToWrite
    }
    return -waitNanos
  }

  /**
   * Sets the throughput in bytes per second, the number of bytes to wait for when throttled, and
   * the max number of bytes that can be granted without delay.
   */
  @JvmOverloads
  fun configure(
    bytesPerSecond: Long,
    waitByteCount: Long = this.waitByteCount,
    maxByteCount: Long = this.maxByteCount
  ) {
    lock.withLock {
      // All checks run before any field changes, so an IllegalArgumentException keeps the old
      // settings.
      require(bytesPerSecond >= 0)
      require(waitByteCount > 0)
      require(maxByteCount >= waitByteCount)

      this.bytesPerSecond = bytesPerSecond
      this.waitByteCount = waitByteCount
      this.maxByteCount = maxByteCount

      // Wake waiters so they recompute with the new limits.
      condition.signalAll()
    }
  }

  /** Returns a new sink that is throttled to this rate limiter behavior.  */
  fun throttleSink(sink: ByteSink): ByteSink {
    return ThrottledSink(sink, this)
  }

  /** Returns a new source that is throttled to this rate limiter behavior.  */
  fun throttleSource(source: ByteSource): ByteSource {
    return ThrottledSource(source, this)
  }

  /**
   * Waits until some of `byteCount` bytes may be read or written and returns how many may be.
   *
   * @throws InterruptedException if the current thread is interrupted.
   */
  @Throws(InterruptedException::class)
  fun acquire(byteCount: Long): Long {
    // Callers must request at least one byte.
    require(byteCount > 0)

    lock.withLock {
      while (true) {
        val waitNanos = claim(System.nanoTime(), byteCount)
        if (waitNanos >= 0) {
          return waitNanos
        }
        // awaitNanos releases the lock while waiting. A signalAll from configure or an early
        // wakeup loops back to claim again with the current time.
        condition.awaitNanos(-waitNanos)
      }
    }
  }

  internal class ThrottledSink(sink: ByteSink, private val rateLimiter: RateLimiter) :
    ForwardingSink(sink) {

    @Throws(IOException::class)
    override fun write(source: Buffer, byteCount: Long) {
      var remaining = byteCount
      while (remaining > 0) {
        try {
          // A grant may be smaller than remaining, so this loops until every byte is written.
          val toWrite = rateLimiter.acquire(remaining)
          super.write(source, toWrite)
          remaining -= toWrite
        } catch (e: InterruptedException) {
          // Catching InterruptedException clears the flag, so it is set again before being
          // rethrown as an IOException subtype.
          Thread.currentThread().interrupt()
          throw InterruptedIOException("interrupted")
        }
      }
    }
  }

  internal class ThrottledSource(source: ByteSource, private val rateLimiter: RateLimiter) :
    ForwardingSource(source) {

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
      return try {
        // Reads at most one grant, so the result can be fewer than byteCount.
        super.read(sink, rateLimiter.acquire(byteCount))
      } catch (e: InterruptedException) {
        Thread.currentThread().interrupt()
        throw InterruptedIOException("interrupted")
      }
    }
  }
}
