package ir.tapsell.plus

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * A scope which delegates to the given [CoroutineContext] context.
 */
public class ContextScope(context: CoroutineContext) : CoroutineScope {
    /**
     * The given context is kept unchanged and exposed as coroutineContext.
     */
    override val coroutineContext: CoroutineContext = context
    override fun toString(): String = "CoroutineScope(coroutineContext=$coroutineContext)"
}
