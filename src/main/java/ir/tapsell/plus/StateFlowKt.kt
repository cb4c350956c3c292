package ir.tapsell.plus

val NONE = uj4("NONE")

val PENDING = uj4("PENDING")

/**
 * Creates a mutable state flow with the given initial [value].
 */
@Suppress("FunctionName")
public fun <T> MutableStateFlow(value: T): vx2<T> = he4(value ?: u23.a)

public fun <T> fe4<out T>.fuseStateFlow(
    context: le0,
    capacity: Int,
    onBufferOverflow: fq
): tc1<T> {
    // Capacities 0, 1 and -2 with DROP_OLDEST leave this flow unchanged
    if ((capacity in 0..1 || capacity == -2) && onBufferOverflow == fq.DROP_OLDEST) {
        return this
    }
    return m64.e(this, context, capacity, onBufferOverflow)
}

/**
 * Atomically replaces the value with the result of [function] and returns the previous value.
 */
public fun <T> vx2<T>.getAndUpdate(function: Function1<in T, out T>): T {
    // Retries until compareAndSet succeeds, so under contention function can run more than once
    // and should have no side effects.
    while (true) {
        val prevValue = value
        if (compareAndSet(prevValue, function.invoke(prevValue))) return prevValue
    }
}

/**
 * Atomically replaces the value with the result of [function].
 */
public fun <T> vx2<T>.update(function: Function1<in T, out T>) {
    while (true) {
        val prevValue = value
        if (compareAndSet(prevValue, function.invoke(prevValue))) return
    }
}

/**
 * Atomically replaces the value with the result of [function] and returns the new value.
 */
public fun <T> vx2<T>.updateAndGet(function: Function1<in T, out T>): T {
    while (true) {
        val prevValue = value
        val nextValue = function.invoke(prevValue)
        // Returns the value from the attempt that succeeded, not a fresh read.
        if (compareAndSet(prevValue, nextValue)) return nextValue
    }
}
