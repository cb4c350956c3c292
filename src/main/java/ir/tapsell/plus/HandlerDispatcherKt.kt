/*
 * Builds Handler objects for a looper, asynchronous where the platform allows, and wraps them as
 * TimedDispatcher instances, including a main-thread one that is null if creation throws. It also
 * suspends a coroutine until a frame callback is posted to the main thread's Choreographer.
 * awaitFrame goes through awaitFrameDispatched, which posts directly when already on the main
 * looper and otherwise dispatches to Dispatchers.Main first. The Choreographer is cached in a
 * volatile field once fetched, and awaitFrameTime reuses it when set.
 */
package ir.tapsell.plus

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting
import java.lang.reflect.Constructor

// Null when no handler for the main looper could be created
@JvmField
@Deprecated(
    message = "Use Dispatchers.Main instead",
    level = DeprecationLevel.HIDDEN
)
/**
 * Any Throwable while building the async main handler is caught here, so loading this file does
 * not fail because of it.
 */
public val mainDispatcher: TimedDispatcher? = try {
    HandlerContext(createHandler(Looper.getMainLooper(), true))
} catch (e: Throwable) {
    null
}

/**
 * With JvmOverloads, Java callers also get an overload without the name, which then defaults to
 * null.
 */
@JvmName("from")
@JvmOverloads
public fun Handler.from(name: String? = null): TimedDispatcher = HandlerContext(this, name, false)

@VisibleForTesting
internal fun createHandler(looper: Looper, async: Boolean): Handler {
    if (async) {
        if (Build.VERSION.SDK_INT >= 28) {
            // createAsync is static, so it is invoked reflectively with a null receiver.
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        } else {
            // Before API 28 the async constructor is only reachable through reflection
            val constructor: Constructor<Handler>
            try {
                constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (e: NoSuchMethodException) {
                // No async constructor available, fall back to a plain handler
                return Handler(looper)
            }

            // Arguments are the looper, no callback and true for the boolean flag.
            return constructor.newInstance(looper, null, true)
        }
    } else {
        return Handler(looper)
    }
}

@Volatile
private var choreographer: Choreographer? = null

internal fun postToMainChoreographer(continuation: CancellableContinuation<Long>) {
    // The volatile field is read once into a local so the null check and the later use see the
    // same value.
    var current: Choreographer? = choreographer
    if (current == null) {
        // getInstance returns the Choreographer of the calling thread, so this is reached only
        // from the main-looper branch.
        current = Choreographer.getInstance()!!
        choreographer = current
    }
    postToChoreographer(
        current,
        continuation
    )
}

internal fun postToChoreographer(
    choreographer: Choreographer,
    continuation: CancellableContinuation<Long>
) {
    choreographer.postFrameCallback(FrameCallbackDispatcher(continuation))
}

internal suspend fun awaitFrameTime(): Long {
    // Before any main-thread call has filled the cache this is null and the slower dispatch path
    // is used.
    val choreographerOrNull = choreographer
    return if (choreographerOrNull != null) {
        suspendCancellableCoroutine { continuation ->
            choreographerOrNull.postFrameCallback(FrameCallbackDispatcher(continuation))
        }
    } else {
        awaitFrameDispatched()
    }
}

internal suspend fun awaitFrameDispatched(): Long {
    return suspendCancellableCoroutine { continuation ->
        val looper = Looper.myLooper()
        // Identity comparison: only code running on the main looper's thread posts directly.
        if (looper === Looper.getMainLooper()) {
            postToMainChoreographer(continuation)
        } else {
            // The main choreographer has to be obtained on the main thread
            val frameDispatcher = DispatchedFrame(continuation)
            Dispatchers.Main.dispatch(continuation.context, frameDispatcher)
        }
    }
}

public suspend fun awaitFrame(): Long {
    return awaitFrameDispatched()
}
