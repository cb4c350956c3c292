/*
 * A CompletedExceptionally for a cancelled continuation. When no cause is given, the cause
 * defaults to a CancellationException that names the continuation. It also holds a one-shot flag
 * that lets exactly one caller claim the resume.
 */
package ir.tapsell.plus

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.Continuation

class ResumeGuard(
    continuation: Continuation<*>,
    cause: Throwable?,
    handled: Boolean,
) : CompletedExceptionally(
    cause ?: CancellationException("Continuation $continuation was cancelled normally"),
    handled
) {
    /**
     * Changed only through resumedUpdater: 0 means not yet resumed and 1 means claimed.
     */
    @Volatile
    private var _resumed = 0

    // True only for the first caller that marks this continuation as resumed
    fun tryResume(): Boolean {
        return resumedUpdater.compareAndSet(this, 0, 1)
    }

    private companion object {
        /**
         * The updater looks up a volatile Int field named _resumed by reflection, so renaming or
         * retyping that field makes the companion fail when it initializes.
         */
        private val resumedUpdater: AtomicIntegerFieldUpdater<ResumeGuard> =
            AtomicIntegerFieldUpdater.newUpdater(ResumeGuard::class.java, "_resumed")
    }
}
