package ir.tapsell.plus

import android.view.View

/**
 * A chart sheet row's image: a tap on it clicks the row's header [target], so both run the same
 * action ([index] tells the rows apart).
 */
class ViewProxyClickListener(val target: View, val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        target.performClick()
    }
}
