/*
 * Shows a one-time showcase on a side-drawer menu row whose position depends on whether the
 * current user has a phone number. The showcase_sahamle_edalat flag, set by onEdalatShowcaseClick,
 * stops it from appearing again. The built showcase is kept on the activity before being shown.
 */
package ir.lorritor.bourse

import android.content.SharedPreferences
import android.view.Gravity
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.internal.NavigationMenuView
import ir.tapsell.plus.ShowcaseGravity
import ir.tapsell.plus.ShowcaseView
import ir.tapsell.plus.ShowcaseDismissType
import ir.tapsell.plus.DrawerShowcaseDismissListener

class ShowcaseSahameEdalatDrawerListener(
    private val prefs: SharedPreferences,
    private val activity: MainActivity
) : DrawerLayout.DrawerListener {

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
    }

    override fun onDrawerOpened(drawerView: View) {
        // The key is spelled showcase_sahamle_edalat here and in onEdalatShowcaseClick, and both
        // must match for the flag to stop the showcase.
        if (prefs.getBoolean("showcase_sahamle_edalat", false)) {
            return
        }
        // The menu has one more item when the user has a phone number
        val position =
            if (AppState.currentUser?.phoneNumber?.isNotEmpty() == true) 7
            else 6
        val parent = activity.binding.sideNavView.getChildAt(0) as NavigationMenuView
        val target = parent.getChildAt(position)
        val builder = ShowcaseView.Builder(activity)
        builder.title = "\u0627\u0631\u0632\u0634 \u0633\u0647\u0627\u0645 \u0639\u062f\u0627\u0644\u062a"
        builder.message =
            "\u062f\u0631 \u0627\u06cc\u0646 \u0628\u062e\u0634 \u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u06cc\u062f \u0627\u0631\u0632\u0634 \u0644\u062d\u0638\u0647\u200c\u0627\u06cc \u0633\u0647\u0627\u0645 \u0639\u062f\u0627\u0644\u062a \u0648 \u0645\u06cc\u0632\u0627\u0646 \u062a\u063a\u06cc\u06cc\u0631 \u0622\u0646 \u0646\u0633\u0628\u062a \u0628\u0647 \u0631\u0648\u0632 \u0642\u0628\u0644 \u0631\u0627 \u0645\u0634\u0627\u0647\u062f\u0647 \u0646\u0645\u0627\u06cc\u06cc\u062f"
        builder.gravity = ShowcaseGravity.auto
        builder.dismissType = ShowcaseDismissType.anywhere
        builder.target = target
        builder.messageSize = 12
        builder.titleSize = 14
        builder.titleFont = App.fontPersian
        builder.messageFont = App.fontPersian
        // Passes 2, where ShowCaseDrawerListener passes 0 and 1 for its two steps.
        builder.dismissListener = DrawerShowcaseDismissListener(prefs, activity, 2)
        activity.showcase = builder.build()
        activity.showcase!!.show()
    }

    override fun onDrawerClosed(drawerView: View) {
    }

    override fun onDrawerStateChanged(newState: Int) {
    }

    companion object {
        /**
         * Records the step as seen and closes the end-side drawer, so later drawer opens return
         * early.
         */
        fun onEdalatShowcaseClick(
            preferences: SharedPreferences,
            activity: MainActivity,
            view: View
        ) {
            preferences.edit().putBoolean("showcase_sahamle_edalat", true).apply()
            activity.binding.drawerLayout.closeDrawer(Gravity.END)
        }
    }

}
