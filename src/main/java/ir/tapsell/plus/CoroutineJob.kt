/*
 * Declares a Job subtype that exposes a cancellationException property, and hides it from callers
 * with an error-level deprecation.
 */
package ir.tapsell.plus

import java.util.concurrent.CancellationException

@InternalApi
@Deprecated(
    level = DeprecationLevel.ERROR,
    message = "This is internal API and may be removed in the future releases"
)
public interface CoroutineJob : Job {
    @InternalApi
    public val cancellationException: CancellationException
}
