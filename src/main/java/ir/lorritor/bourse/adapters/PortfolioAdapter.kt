package ir.lorritor.bourse.adapters

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.calls.CallPortfolio
import ir.lorritor.bourse.ui.social.SocialActions2
import ir.tapsell.plus.jp3
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PortfolioAdapter {
    /**
     * Handles the portfolio save request and refreshes the open bottom sheet's values from the
     * confirmed count and price.
     */
    class PortfolioSaveCallback(
        private val dialog: BottomSheetDialog,
        private val layout: CoordinatorLayout,
        private val adapter: PortfolioAdapter,
        private val portfolio: CallPortfolio.Portfolio,
        private val count: Int,
        private val price: Int,
        private val editState: jp3.a,
        private val progressBar: ProgressBar,
        private val saveButton: Button,
        private val txtPrice: EditText,
        private val txtCount: EditText,
        private val layInputs: View,
        private val txtAveragePrice: TextView,
        private val txtAveragePurchases: TextView,
        private val btnEdit: Button,
        private val txtPortfolioValue: TextView,
        private val txtTotalFee: TextView,
        private val totalValue: TextView,
        private val profit: TextView,
        private val profitPercent: TextView,
        private val benefit: TextView,
        private val averageBenefit: TextView,
        private val layCommission: TextView,
        private val txtProportionalTax: TextView,
        private val txtBrokerageFee: TextView,
        private val txtTotalExtraSpending: TextView,
        private val txtTotalPortfolioResult: TextView,
        private val laySaleFees: LinearLayout,
    ) : Callback<CallPortfolio.Result?> {
        override fun onFailure(call: Call<CallPortfolio.Result?>, t: Throwable) {
            // Once the dialog is closed, the result is ignored and no view is touched.
            if (!dialog.isShowing) {
                return
            }
            SnackbarHelper.showError(
                layout,
                "مشکلی در ثبت نماد به وجود آمد!"
            )

            progressBar.visibility = View.GONE
            saveButton.isEnabled = true
        }

        override fun onResponse(call: Call<CallPortfolio.Result?>, response: Response<CallPortfolio.Result?>) {
            if (!dialog.isShowing) {
                return
            }
            // A null body, a false result and a network failure all show the same error and
            // restore the progress bar and save button.
            if (response.body() != null) {
                if (response.body()!!.resultValue) {
                    SnackbarHelper.showSuccess(
                        layout,
                        "تغییرات ذخیره شد"
                    )

                    adapter.reload()
                    Helpers.logEvent("Portfolio Edit")
                    cancelEditMode(
                        txtPrice, txtCount, layInputs,
                        txtAveragePrice, txtAveragePurchases, saveButton, btnEdit, adapter
                    )
                    // count and price change only after the server confirms. They must be set
                    // before calcValues, which reads them from portfolio.
                    portfolio.count = count
                    portfolio.price = price
                    calcValues(
                        txtPortfolioValue,
                        portfolio,
                        txtTotalFee,
                        txtAveragePurchases,
                        txtAveragePrice,
                        adapter,
                        totalValue,
                        profit,
                        profitPercent,
                        benefit,
                        averageBenefit,
                        layCommission,
                        txtProportionalTax,
                        txtBrokerageFee,
                        txtTotalExtraSpending,
                        txtTotalPortfolioResult,
                        laySaleFees,
                        editState
                    )
                    // Cleared only after calcValues has been given editState.
                    editState.a = false
                } else {
                    SnackbarHelper.showError(
                        layout,
                        "مشکلی در ثبت نماد به وجود آمد!"
                    )
                }
            } else {
                SnackbarHelper.showError(
                    layout,
                    "مشکلی در ثبت نماد به وجود آمد!"
                )
            }
            // Reached for every outcome while the dialog is showing, so the save button always
            // becomes usable again.
            progressBar.visibility = View.GONE
            saveButton.isEnabled = true
        }

    }

    /**
     * Used where the request's result does not matter: success and failure are both ignored.
     */
    class PortfolioNoOpCallback : Callback<CallPortfolio.Result?> {
        override fun onFailure(call: Call<CallPortfolio.Result?>, t: Throwable) {
        }

        override fun onResponse(call: Call<CallPortfolio.Result?>, response: Response<CallPortfolio.Result?>) {
        }
    }

    /**
     * position is the adapter row, and the matching dataset entry sits at position - 1, so the
     * rows are one ahead of myDataset.
     */
    class PortfolioDeleteCallback(
        private val portfolio: CallPortfolio.Portfolio?,
        private val adapter: PortfolioAdapter,
        private val position: Int,
        private val dialog: BottomSheetDialog,
    ) : SocialActions2.ConfirmListener {
        override fun onConfirm() {
            if (portfolio != null && adapter.myDataset.size > position - 1) {
                adapter.deletePortfolio(portfolio.id)
                adapter.myDataset.removeAt(position - 1)
                adapter.notifyItemRemoved(position)
                // Rebinds the rows after the removed one so they pick up their shifted positions.
                adapter.notifyItemRangeChanged(position, adapter.myDataset.size)
                Helpers.logEvent("Portfolio Delete")
                adapter.delete(portfolio.id!!)
                dialog.dismiss()
            }
        }

        /**
         * Cancelling deletes nothing and leaves the dialog open.
         */
        override fun onCancel() {
        }

    }
}
