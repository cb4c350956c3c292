/*
 * Thread-bound helpers: create an event loop for the current thread, detect blocking scheduler
 * workers, read the next pending event time, and fetch the current worker's id.
 */
package ir.tapsell.plus

internal fun createEventLoop(): EventLoop = ThreadEventLoop(Thread.currentThread())

internal fun isBlockingWorker(thread: Thread): Boolean =
    thread is CoroutineScheduler.Worker && thread.isBlocking

internal fun runBlock(block: () -> Unit) {
    block()
}

internal fun getNextEventTime(): Long {
    val w = ThreadLocalEventLoop.currentOrNull()
    // Falls back to Long.MAX_VALUE when this thread has no event loop.
    return w?.nextTime() ?: Long.MAX_VALUE
}

internal fun getCurrentWorkerId(): Long {
    val thread = Thread.currentThread()
    // Throws IllegalStateException when called from any thread that is not a scheduler worker.
    check(thread is CoroutineScheduler.Worker) {
        "Expected CoroutineScheduler.Worker, but got $thread"
    }
    return thread.workerId()
}
