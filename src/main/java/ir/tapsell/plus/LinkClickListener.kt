package ir.tapsell.plus

import android.view.View

/**
 * Click on a link row (a payment gate): receives the row's view, position and url.
 */
interface LinkClickListener {
    fun onLinkClick(view: View, position: Int, url: String)
}
