/*
 * Turns a view click into one of several actions, picked by an integer type, with the two stored
 * arguments cast to whatever that branch expects. Most branches pass the clicked view and both
 * arguments to a static row or edit handler on an adapter, while the membership, legend and dialog
 * branches act inline. The arguments are untyped, so whoever builds the listener must pair each
 * type with matching argument types, or the cast throws ClassCastException only when the click
 * happens. Every type not listed, including 2 and negative values, ends in the favorites sheet
 * branch.
 */
package ir.tapsell.plus

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.navigation.NavController
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.adapters.TechnicalAdapter
import ir.lorritor.bourse.adapters.WatcherAdapter
import ir.lorritor.bourse.adapters.WatcherGroupAdapter
import ir.lorritor.bourse.adapters.WatcherStrategyAdapter
import ir.lorritor.bourse.adapters.WatcherTableAdapter
import ir.lorritor.bourse.calls.CallStrategy
import ir.lorritor.bourse.calls.ApiCallbacks.GeneralSignal
import ir.lorritor.bourse.calls.WatcherApi.Watcher
import ir.lorritor.bourse.calls.WatcherApi.WatcherGroup
import ir.lorritor.bourse.ui.XChartActivity
import ir.lorritor.bourse.ui.XChartFunctions
import ir.prirarel.ViewHolder
import ir.prirarel.XChartView

class ClickDispatcher9(
    @JvmField val type: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> TechnicalAdapter.onRowClick(
                firstArg as GeneralSignal,
                secondArg as TechnicalAdapter,
                view
            )
            1 -> {
                val sheet = firstArg as TechnicalSheet
                val navController = secondArg as NavController
                // The sheet's dialog and binding are dropped before navigating, so the sheet keeps
                // no reference to a closed dialog's views.
                sheet.dialog?.dismiss()
                sheet.dialog = null
                sheet.binding = null
                val phoneNumber = AppState.currentUser?.phoneNumber
                // A user with no phone number, or only a blank one, goes to registration; one with
                // a number but no active membership goes to the membership page tagged with its
                // source; one with an active membership is not navigated at all.
                if (phoneNumber != null && !phoneNumber.isBlank()) {
                    if (!AppState.currentUser!!.hasActiveMembership()) {
                        val queryParams = io.netty.util.internal.SharedHelpers.bundleOf("source", "Instrument Technical Limit")
                        navController.navigate(R.id.navigation_membership, queryParams)
                    }
                } else {
                    navController.navigate(R.id.navigation_register)
                }
                // Logged on every path, including the one where nothing is navigated.
                Helpers.logEvent("Instrument Technical Limit Purchase")
            }
            3 -> {
                val holder = firstArg as ViewHolder
                val editCallback = secondArg as LegendClickListener?

                editCallback?.onClick(null)

                // Flip the state stored in the view's tag
                val isCurrentlyVisible = view.tag as Boolean
                val newState = !isCurrentlyVisible
                // The tag must already hold a Boolean, or the cast throws; for example a tag of
                // true gives newState false, and the clicked view must be an ImageView.
                holder.setVisibilityIcon(view as ImageView, newState)
            }
            4 -> {
                // The callback and the config may both be null; a null callback skips the call and
                // a null config is passed through as is.
                val editCallback = firstArg as LegendClickListener?
                editCallback?.onClick(secondArg as IndicatorConfig?)
            }
            5 -> WatcherAdapter.onRowClick(firstArg as Watcher, secondArg as WatcherAdapter, view)
            6 -> WatcherGroupAdapter.onEditClick(
                firstArg as WatcherGroupAdapter,
                secondArg as WatcherGroup,
                view
            )
            // The dialog is handed to cancelName as the second argument.
            7 -> (firstArg as WatcherGroupManager).cancelName(secondArg as Dialog)
            8 -> WatcherStrategyAdapter.onRowClick(
                firstArg as WatcherStrategyAdapter,
                secondArg as CallStrategy.Strategy,
                view
            )
            9 -> WatcherTableAdapter.onRowClick(
                firstArg as WatcherTableAdapter,
                secondArg as Watcher,
                view
            )
            else -> XChartFunctions.showFavoritesSheet(firstArg as XChartActivity, secondArg as XChartView)
        }
    }
}
