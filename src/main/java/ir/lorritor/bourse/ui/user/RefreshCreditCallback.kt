/*
 * Handles a credit verification reply for a CreditFragment. A true result updates the current
 * user's credit, the package lists, the spinner and the tax, then calls forcePayment. A false
 * result shows a snackbar, a missing body shows the error panel in place of the credit scroll when
 * showError is true and a snackbar otherwise, and a network failure shows the snackbar plus, with
 * showError, the panel. Unless the fragment is detached or its binding is gone, both methods
 * re-enable the two buttons, hide the loading panel and call loadCredit.
 */
package ir.lorritor.bourse.ui.user

import android.view.View
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.calls.CreditApi
import ir.tapsell.plus.StringSpinnerAdapter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RefreshCreditCallback(
    private val fragment: CreditFragment,
    private val showError: Boolean
) : Callback<CreditApi.ResultVerify?> {
    override fun onResponse(
        call: Call<CreditApi.ResultVerify?>,
        response: Response<CreditApi.ResultVerify?>
    ) {
        try {
            // Returning here also skips the final loadCredit call, so nothing touches a fragment
            // whose views are gone.
            if (fragment.detached || fragment._binding == null) return
            val verifyResult = response.body()
            if (verifyResult != null) {
                if (verifyResult.result) {
                    val currentUser = AppState.currentUser
                    currentUser!!.credit = verifyResult.credit
                    // A null or empty list keeps the previous packages and spinner adapter.
                    if (verifyResult.creditPackages != null
                        && verifyResult.creditPackages!!.size > 0
                    ) {
                        fragment.creditPackages = verifyResult.creditPackages
                        // Spinner labels are the prices in package order, so spinner position i
                        // maps to creditPackages[i]; packages priced "100" and "200" give two
                        // entries in that order.
                        val units: MutableList<String?> =
                            ArrayList<String?>()
                        for (creditPackage in fragment.creditPackages!!) {
                            units.add(creditPackage.price)
                        }
                        fragment.binding!!.spinnerCredit.adapter =
                            StringSpinnerAdapter(
                                fragment.requireContext(),
                                units.toTypedArray<String?>(), true
                            )
                    }
                    if (verifyResult.membershipPackages != null && verifyResult
                            .membershipPackages!!.size > 0
                    ) {
                        fragment.membershipPackages = verifyResult.membershipPackages
                    }
                    fragment.tax = verifyResult.tax
                    // forcePayment is reached only on a true result, after the new packages and
                    // tax are stored.
                    fragment.forcePayment()
                } else {
                    SnackbarHelper
                        .showErrorLong(fragment.binding!!.root, "خطا در بارگیری اعتبار")
                }
            } else {
                // A missing body, which Retrofit returns for non-2xx replies, is the only case in
                // onResponse where showError changes the outcome.
                if (showError) {
                    fragment.binding!!.error.root.visibility = View.VISIBLE
                    fragment.binding!!.scrollCredit.visibility = View.GONE
                } else {
                    SnackbarHelper
                        .showErrorLong(fragment.binding!!.root, "خطا در بارگیری اعتبار")
                }
            }
            fragment.binding!!.btnRefreshMembership.setEnabled(true)
            fragment.binding!!.btnCreditExchange.setEnabled(true)
            fragment.binding!!.loading.root.visibility = View.GONE
        } catch (t: Exception) {
        }
        // This call is outside the try, so it still runs when a step above throws, though the
        // buttons and loading panel may then stay unchanged.
        fragment.loadCredit()
    }

    override fun onFailure(call: Call<CreditApi.ResultVerify?>, t: Throwable) {
        try {
            if (fragment.detached || fragment._binding == null) return
            SnackbarHelper
                .showErrorLong(fragment.binding!!.root, "خطا در بارگیری اعتبار")
            fragment.binding!!.btnRefreshMembership.setEnabled(true)
            fragment.binding!!.btnCreditExchange.setEnabled(true)
            fragment.binding!!.loading.root.visibility = View.GONE
            // Here loadCredit runs before the error panel is shown.
            fragment.loadCredit()
            if (showError) {
                fragment.binding!!.error.root.visibility = View.VISIBLE
                fragment.binding!!.scrollCredit.visibility = View.GONE
            }
        } catch (_: Exception) {
        }
    }
}
