/*
 * Contract for a sized source with a suspending prefetch, a readiness check and release.
 */
package ir.tapsell.plus

interface PrefetchSource {
    fun size(): Int

    fun isReady(): Boolean

    suspend fun prefetch()

    fun release()
}
