/*
 * Handles the server's answer to saving a portfolio group from a sheet. On a positive result it
 * does several things in order: it copies the returned id onto the group, clears the name field,
 * shows a success message and logs an event. It then either renames the group being edited in the
 * sheet's portfolio or appends the new group. After that it redraws the list, leaves edit mode and
 * calls the sheet's reload callback. A negative, empty or failed response shows one of three error
 * snackbars. The loading view is hidden at the end of every handled path.
 */
package ir.tapsell.plus

import android.view.View

import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.calls.CallPortfolio

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The class holds the group built for the request, the sheet that sent it, and the name typed
 * there. The name is applied only when an existing group is renamed.
 */
class PortfolioAddCallback(
    val portfolio: CallPortfolio.PortfolioGroup,
    val fragment: PortfolioGroupSheet,
    val groupName: String
) : Callback<CallPortfolio.Result> {
    override fun onResponse(call: Call<CallPortfolio.Result>, response: Response<CallPortfolio.Result>) {
        // If reading the body throws, the method returns at once. No message is shown and the
        // loading view stays visible.
        val result = try {
            response.body()
        } catch (e: Exception) {
            return
        }
        try {
            if (result != null) {
                if (result.resultValue) {
                    // The group gets its server id before it may be added to the list, so later
                    // edits can find it by id.
                    portfolio.idValue = result.idValue
                    fragment.nameEdit.text.clear()
                    SnackbarHelper.showSuccess(
                        fragment.contentView,
                        "\u067e\u0631\u062a\u0641\u0648\u06cc \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f"
                    )
                    Helpers.logEvent("Portfolio Group Add")
                    // A non-null editedName marks edit mode. It is compared with group ids, and a
                    // match is renamed in place instead of the new object being added. If no id
                    // matches, the list is left unchanged.
                    if (fragment.editedName != null) {
                        val pg: CallPortfolio.PortfolioGroup? = fragment.portfolio!!.portfolioGroups
                            .firstOrNull { it.idValue == fragment.editedName }
                        pg?.nameValue = groupName
                    } else fragment.portfolio!!.portfolioGroups.add(portfolio)
                    fragment.showGroups(false)
                    // This is cleared after the redraw, so the next save from the same sheet is
                    // treated as an add.
                    fragment.editedName = null
                    fragment.reloadCallback.invoke()
                } else {
                    // The flags are tested in order. existValue takes precedence over limitValue,
                    // and a failure with neither flag set gets the generic message, the same one
                    // used for an empty body.
                    if (result.existValue) {
                        SnackbarHelper.showErrorLong(
                            fragment.contentView,
                            "\u0646\u0627\u0645 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u062a\u06a9\u0631\u0627\u0631\u06cc \u0627\u0633\u062a!"
                        )
                    } else if (result.limitValue) {
                        SnackbarHelper.showErrorLong(
                            fragment.contentView,
                            "\u0628\u0647 \u0633\u0642\u0641 \u062a\u0639\u062f\u0627\u062f \u067e\u0631\u062a\u0641\u0648\u06cc \u0627\u0634\u062a\u0631\u0627\u06a9 \u062e\u0648\u062f \u0631\u0633\u06cc\u062f\u0647\u200c\u0627\u06cc\u062f"
                        )
                    } else {
                        SnackbarHelper.showErrorLong(
                            fragment.contentView,
                            "\u0645\u0634\u06a9\u0644\u06cc \u062f\u0631 \u062b\u0628\u062a \u067e\u0631\u062a\u0641\u0648\u06cc \u0628\u0647 \u0648\u062c\u0648\u062f \u0622\u0645\u062f!"
                        )
                    }
                }
            } else {
                SnackbarHelper.showErrorLong(
                    fragment.contentView,
                    "\u0645\u0634\u06a9\u0644\u06cc \u062f\u0631 \u062b\u0628\u062a \u067e\u0631\u062a\u0641\u0648\u06cc \u0628\u0647 \u0648\u062c\u0648\u062f \u0622\u0645\u062f!"
                )
            }
            // This line is reached only if nothing above threw. An exception in any branch skips
            // it and is dropped by the empty catch.
            fragment.loadingView.visibility = View.GONE
        } catch (e: Exception) {
        }
    }

    override fun onFailure(call: Call<CallPortfolio.Result>, t: Throwable) {
        try {
            // The loading view is hidden before the snackbar, so it disappears even if showing the
            // message throws.
            fragment.loadingView.visibility = View.GONE
            SnackbarHelper.showErrorLong(
                fragment.contentView,
                "\u0645\u0634\u06a9\u0644\u06cc \u062f\u0631 \u062b\u0628\u062a \u067e\u0631\u062a\u0641\u0648\u06cc \u0628\u0647 \u0648\u062c\u0648\u062f \u0622\u0645\u062f!"
            )
        } catch (e: Exception) {
        }
    }

}
