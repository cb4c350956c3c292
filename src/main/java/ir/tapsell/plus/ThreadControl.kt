/*
 * Abstract hooks for timing, thread parking and unparking, lifecycle calls and task wrapping, with
 * every behavior left to subclasses.
 */
package ir.tapsell.plus

abstract class ThreadControl {
    abstract fun nanoTime(): Long

    abstract fun remainingNanos(): Long

    abstract fun parkNanos(blocker: Any, nanos: Long)

    abstract fun start()

    abstract fun stop()

    abstract fun flush()

    abstract fun unpark(thread: Thread)

    abstract fun reset()

    abstract fun wrapTask(block: Runnable): Runnable
}
