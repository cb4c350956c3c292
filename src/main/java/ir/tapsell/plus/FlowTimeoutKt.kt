/*
 * Adds timeout clauses to SelectBuilder. withTimeout passes its value through
 * DelayConversions.toDelayMillis, and withTimeoutMillis then registers an OnTimeout clause that
 * runs block.
 */
package ir.tapsell.plus

@ExperimentalApi
public fun <R> SelectBuilder<R>.withTimeoutMillis(timeMillis: Long, block: suspend () -> R) {
   @Suppress("UNCHECKED_CAST")
   this.invoke(SelectClauseImpl(OnTimeout(timeMillis), OnTimeoutRegistration.INSTANCE as Function3<Any, Any, Any?, Unit>), block);
}

@ExperimentalApi
public fun <R> SelectBuilder<R>.withTimeout(timeout: Long, block: suspend () -> R) {
   withTimeoutMillis(DelayConversions.toDelayMillis(timeout), block);
}
