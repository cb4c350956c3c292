package ir.tapsell.plus

import android.view.View

/**
 * A simple interface for fetching the [View] instance of an object.
 */
interface ViewProvider {
    /**
     * Returns the [View] instance for an object, or `null` if there's no such [View].
     */
    fun getView(): View?
}
