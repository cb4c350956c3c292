package ir.tapsell.plus

/**
 * A scope which delegates to the given [le0] context.
 */
public class ContextScope(context: le0) : df0 {
    /**
     * The given context is kept unchanged and exposed as coroutineContext.
     */
    override val coroutineContext: le0 = context
    override fun toString(): String = "CoroutineScope(coroutineContext=$coroutineContext)"
}
