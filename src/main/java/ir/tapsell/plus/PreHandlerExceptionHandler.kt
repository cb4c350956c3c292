/*
 * A coroutine exception handler that, only on Android API 26 and 27, forwards exceptions to the
 * thread's uncaught-exception pre-handler, which it finds once through reflection and then caches.
 */
package ir.tapsell.plus

import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class PreHandlerExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    /**
     * Holding this means the lookup has not run yet; afterwards it holds the Method or null, so a
     * failed lookup is not retried.
     */
    @Volatile
    private var _preHandler: Any? = this

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (android.os.Build.VERSION.SDK_INT in 26..27) { // OREO, OREO_MR1
            val preHandler = _preHandler.let {
                if (it !== this) it as Method? else {
                    val preHandlerMethod = try {
                        Thread::class.java
                            .getDeclaredMethod("getUncaughtExceptionPreHandler")
                            .takeIf { Modifier.isPublic(it.modifiers) && Modifier.isStatic(it.modifiers) }
                    } catch (e: Throwable) {
                        null
                    }
                    _preHandler = preHandlerMethod
                    preHandlerMethod
                }
            }
            // The method is static, so it is invoked with a null receiver; nothing happens if it
            // yields no handler.
            val handler = preHandler?.invoke(null) as? Thread.UncaughtExceptionHandler
            handler?.uncaughtException(Thread.currentThread(), exception)
        }
    }
}
