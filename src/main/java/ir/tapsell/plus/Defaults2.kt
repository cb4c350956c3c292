/*
 * Holds a static no-op function and a DEBUG flag fixed at false.
 */
package ir.tapsell.plus

@VersionedApiMarker
object Defaults2 {

    @VersionedApiMarker
    @JvmStatic
    fun noop() {}

    @ConstantMarker
    @JvmField
    val DEBUG: Boolean = false
}
