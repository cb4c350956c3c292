package ir.tapsell.plus

import android.content.SharedPreferences
import android.view.View
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.ShowCaseDrawerListener
import ir.lorritor.bourse.ShowcaseSahameEdalatDrawerListener

/**
 * The dismiss listener of the drawer's show-case tips (written from its callers): [mode] 0 is the
 * FAQ tip, 1 the inbox tip, 2 the justice-shares tip; each hands on to its drawer listener.
 */
class um2(
    private val prefs: SharedPreferences,
    private val activity: MainActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> ShowCaseDrawerListener.onFaqShowcaseClick(prefs, activity, view)
            1 -> ShowCaseDrawerListener.onInboxShowcaseClick(prefs, activity, view)
            else -> ShowcaseSahameEdalatDrawerListener.onEdalatShowcaseClick(prefs, activity, view)
        }
    }
}
