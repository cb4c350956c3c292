/*
 * Walks the user through a two-step tutorial in the side drawer. On each drawer open, until the
 * showcase_faq flag is set, a showcase points at the ninth menu row. The companion functions
 * record each step in preferences: the first either closes the drawer or shows a second showcase
 * on the fourth row, guarded by showcase_inbox, and the second closes the drawer. Each showcase is
 * stored on the activity's showcase field before show() is called.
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

class ShowCaseDrawerListener(
    private val prefs: SharedPreferences,
    private val activity: MainActivity
) : DrawerLayout.DrawerListener {

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
    }

    override fun onDrawerOpened(drawerView: View) {
        // The flag is set only by onFaqShowcaseClick among the shown code, so the showcase
        // reappears on every drawer open until that function runs.
        if (prefs.getBoolean("showcase_faq", false)) {
            return
        }
        // The navigation view's first child is the NavigationMenuView whose children are the
        // laid-out menu rows.
        val parent = activity.binding.sideNavView.getChildAt(0) as NavigationMenuView
        // getChildAt returns null when fewer than nine rows are currently attached, and that null
        // then becomes the showcase target.
        val target = parent.getChildAt(8)
        val builder = ShowcaseView.Builder(activity)
        builder.title = "\u0633\u0648\u0627\u0644\u0627\u062a \u0645\u062a\u062f\u0627\u0648\u0644"
        builder.message = "\u062f\u0631 \u0627\u06cc\u0646 \u0628\u062e\u0634 \u0645\u06cc \u062a\u0648\u0627\u0646\u06cc\u062f \u0633\u0648\u0627\u0644\u0627\u062a \u067e\u0631 \u062a\u06a9\u0631\u0627\u0631 \u062f\u0631\u0628\u0627\u0631\u0647 \u0628\u0631\u0646\u0627\u0645\u0647 \u0631\u0627 \u0645\u0634\u0627\u0647\u062f\u0647 \u0646\u0645\u0627\u06cc\u06cc\u062f."
        builder.gravity = ShowcaseGravity.auto
        builder.dismissType = ShowcaseDismissType.anywhere
        builder.target = target
        builder.messageSize = 12
        builder.titleSize = 14
        builder.titleFont = App.fontPersian
        builder.messageFont = App.fontPersian
        // The third argument is 0 for this first step, 1 for the inbox step and 2 in
        // ShowcaseSahameEdalatDrawerListener.
        builder.dismissListener = DrawerShowcaseDismissListener(prefs, activity, 0)
        activity.showcase = builder.build()
        activity.showcase!!.show()
    }

    override fun onDrawerClosed(drawerView: View) {
    }

    override fun onDrawerStateChanged(newState: Int) {
    }

    companion object {
        /**
         * Marks the first step as done, then chooses between ending the tutorial and showing the
         * inbox step.
         */
        fun onFaqShowcaseClick(
            preferences: SharedPreferences,
            activity: MainActivity,
            view: View
        ) {
            preferences.edit().putBoolean("showcase_faq", true).apply()
            // Example: if showcase_inbox is already true from an earlier run, the drawer just
            // closes and no second showcase appears.
            if (preferences.getBoolean("showcase_inbox", false)) {
                // Gravity.END matches a drawer attached to the end side of the layout.
                activity.binding.drawerLayout.closeDrawer(Gravity.END)
            } else {
                val parent = activity.binding.sideNavView.getChildAt(0) as NavigationMenuView
                // The fourth laid-out row is the target here, against the ninth row in
                // onDrawerOpened.
                val target = parent.getChildAt(3)
                val builder = ShowcaseView.Builder(activity)
                builder.title = "\u0635\u0646\u062f\u0648\u0642 \u067e\u06cc\u0627\u0645"
                builder.message =
                    "\u062f\u0631 \u0635\u0646\u062f\u0648\u0642 \u067e\u06cc\u0627\u0645 \u0645\u06cc \u062a\u0648\u0627\u0646\u06cc\u062f \u067e\u06cc\u0627\u0645 \u0647\u0627\u06cc \u0639\u0645\u0648\u0645\u06cc \u0648 \u0634\u062e\u0635\u06cc \u062e\u0648\u062f \u0631\u0627 \u0645\u0634\u0627\u0647\u062f\u0647 \u0646\u0645\u0627\u06cc\u06cc\u062f."
                builder.gravity = ShowcaseGravity.auto
                builder.dismissType = ShowcaseDismissType.anywhere
                builder.target = target
                builder.messageSize = 12
                builder.titleSize = 14
                builder.titleFont = App.fontPersian
                builder.messageFont = App.fontPersian
                builder.dismissListener = DrawerShowcaseDismissListener(preferences, activity, 1)
                activity.showcase = builder.build()
                activity.showcase!!.show()
            }
        }

        /**
         * Records the inbox step so that onFaqShowcaseClick skips it later, then closes the
         * end-side drawer.
         */
        fun onInboxShowcaseClick(
            preferences: SharedPreferences,
            activity: MainActivity,
            view: View
        ) {
            preferences.edit().putBoolean("showcase_inbox", true).apply()
            activity.binding.drawerLayout.closeDrawer(Gravity.END)
        }
    }

}
