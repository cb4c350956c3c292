package ir.tapsell.plus

/**
 * Wraps [exception] into a failure value.
 */
@PublishedApi
@SinceKotlin("1.3")
internal fun failure(exception: Throwable): Any = Result.Failure(exception)

/**
 * Throws the exception held by [value] if it is a failure value; does nothing otherwise.
 */
@PublishedApi
@SinceKotlin("1.3")
internal fun throwOnFailure(value: Any): Unit {
    // Rethrows the stored exception object itself, so its original stack trace is kept.
    if (value is Result.Failure) throw value.exception
}
