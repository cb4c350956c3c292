package ir.tapsell.plus

import android.view.View

/**
 * Click on a link row (a payment gate): receives the row's view, position and url.
 */
interface ip3 {
    fun a(view: View, position: Int, url: String)
}
