/*
 * Shows the signed-in user's gold credits in a list and lets them request a new credit from a
 * bottom sheet. onCreateView sets up the list and calls loadCredits, which enqueues the
 * credit-list request and passes a non-null body to showCredits. The floating button opens the
 * sheet, which fetches credit options into a selectable list and keeps the pick in a shared
 * ObjectRef. The confirm handler reads that pick to send createCredit, and on success reloads the
 * list and closes the sheet. Every network callback first checks detached and _binding, so
 * responses that arrive after the view or activity is gone change nothing.
 */
package ir.lorritor.gold.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.databinding.FragmentGoldCreditsBinding
import ir.lorritor.gold.ApiUtils
import ir.lorritor.gold.RetrofitClient
import ir.lorritor.gold.TokenStore
import ir.lorritor.gold.adapters.UserCreditAdapter
import ir.lorritor.gold.adapters.UserCreditOptionAdapter
import ir.tapsell.plus.ScreenHelpers
import ir.tapsell.plus.CreditApi
import kotlin.jvm.internal.Ref
import ir.tapsell.plus.OrderApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GoldCreditsFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window, which is why every async callback tests _binding before touching binding.
     */
    private var _binding: FragmentGoldCreditsBinding? = null
    private val binding get() = _binding!!

    /**
     * Set in onDetach and never cleared here; it is public so the companion's confirm handler can
     * apply the same late-response check as the instance callbacks.
     */
    var detached = false

    override fun onDetach() {
        detached = true
        super.onDetach()
    }

    /**
     * With a null or blank token this returns before changing any view, so no request is made and
     * the screen stays as it was.
     */
    private fun loadCredits() {
        val token = TokenStore.accessor.getToken()
        if (token == null || token.isBlank()) return
        binding.loading.root.visibility = View.VISIBLE
        binding.error.root.visibility = View.GONE
        RetrofitClient.factory.create2(CreditApi::class.java).getCreditList().enqueue(object : Callback<CreditApi.CreditListResult> {
            override fun onFailure(call: Call<CreditApi.CreditListResult>, t: Throwable) {
                if (!detached && _binding != null) {
                    binding.loading.root.visibility = View.GONE
                    binding.error.root.visibility = View.VISIBLE
                }
            }

            // Retrofit gives a null body for unsuccessful responses, so the error view then
            // appears instead of the list; the loading view is hidden in both cases.
            override fun onResponse(call: Call<CreditApi.CreditListResult>, response: Response<CreditApi.CreditListResult>) {
                if (!detached && _binding != null) {
                    val body = response.body()
                    if (body != null) {
                        showCredits(body)
                    } else {
                        binding.error.root.visibility = View.VISIBLE
                    }
                    binding.loading.root.visibility = View.GONE
                }
            }
        })
    }
    private fun loadCreditOptions() {
        val token = TokenStore.accessor.getToken()
        if (token == null || token.isBlank()) return
        binding.loading.root.visibility = View.VISIBLE
        binding.error.root.visibility = View.GONE
    }
    /**
     * Handed to UserCreditAdapter as a callback, so the adapter can refresh this screen's list and
     * the settings fetch together.
     */
    fun reload() {
        loadCredits()
        ChartRequests.fetchSettings()
    }
    /**
     * Each call builds a new sheet and starts a new options request; the sheet's views are
     * captured by the callbacks below rather than kept in fields.
     */
    private fun showCreateDeliveryDialog() {
        val view = layoutInflater.inflate(ir.lorritor.bourse.R.layout.gold_credit_bottom_sheet, null)
        val dialog = BottomSheetDialog(requireContext(), ir.lorritor.bourse.R.style.AppBottomSheetDialogThemeAdjustResize)
        dialog.setContentView(view)

        ScreenHelpers.showSheet(Helpers, dialog, true, 3)
        Helpers.applyFontToViewGroup(view.findViewById(ir.lorritor.bourse.R.id.container) as ViewGroup, false)

        ScreenHelpers.applyBoldFontById(view, ir.lorritor.bourse.R.id.txt_title, "findViewById(...)", Helpers, false)
        ScreenHelpers.applyFontById(view, ir.lorritor.bourse.R.id.txt_confirm, "findViewById(...)", Helpers, false)
        ScreenHelpers.applyFontById(view, ir.lorritor.bourse.R.id.txt_cancel, "findViewById(...)", Helpers, false)
        val recyclerOptions = view.findViewById<RecyclerView>(ir.lorritor.bourse.R.id.recycler_credit_options)

        val manager = LinearLayoutManager(context)
        recyclerOptions.setHasFixedSize(true)
        recyclerOptions.layoutManager = manager

        val txt_confirm = view.findViewById<TextView>(ir.lorritor.bourse.R.id.txt_confirm)
        val txt_cancel = view.findViewById<TextView>(ir.lorritor.bourse.R.id.txt_cancel)
        val progress_credit_options = view.findViewById<View>(ir.lorritor.bourse.R.id.progress_credit_options)
        val progress_confirm = view.findViewById<View>(ir.lorritor.bourse.R.id.progress_confirm)
        val txtEmpty = view.findViewById<TextView>(ir.lorritor.bourse.R.id.txt_empty)
        // Mutable holder shared by the option adapter's listener, which writes the pick, and the
        // confirm handler, which reads it; it starts null, so confirming before any selection only
        // shows an error.
        val selectedCreditOption = Ref.ObjectRef<CreditApi.Credit?>()
        val service = RetrofitClient.factory.create2(CreditApi::class.java)
        service.getCreditOptions().enqueue(object : Callback<CreditApi.CreditOptionsResult> {
            override fun onResponse(
                call: Call<CreditApi.CreditOptionsResult>, response: Response<CreditApi.CreditOptionsResult>) {
                // The sheet may still be open, but once the fragment's view is gone the response
                // is dropped without touching the sheet either.
                if (detached || _binding == null) return
                val result = response.body()
                if (result != null) {
                    val adapter = UserCreditOptionAdapter(result.creditOptions, object : UserCreditOptionAdapter.CreditOptionListener {
                        override fun onCreditOptionSelected(creditOption: CreditApi.Credit?) {
                            selectedCreditOption.element = creditOption
                        }
                    })
                    recyclerOptions.adapter = adapter
                    progress_credit_options.visibility = View.GONE
                    // A list with entries ends here with the empty text hidden; for a null or
                    // empty list the recycler is shrunk to a fixed 100dp height and the empty
                    // message is shown inside the sheet.
                    if (!result.creditOptions.isNullOrEmpty()) return
                    val layoutParams = recyclerOptions.layoutParams
                    layoutParams.height = Helpers.dpToPx(100)
                    recyclerOptions.layoutParams = layoutParams
                    txtEmpty.visibility = View.VISIBLE
                } else {
                    // A null body closes the sheet and reports the error on the fragment's root,
                    // since the sheet's own views would no longer be visible.
                    progress_credit_options.visibility = View.GONE
                    if (dialog.isShowing) dialog.dismiss()
                    SnackbarHelper.messenger.showErrorLong(binding.root, "مشکلی در دریافت گزینه های اعتبار به وجود آمد!")
                }
            }

            override fun onFailure(call: Call<CreditApi.CreditOptionsResult>, t: Throwable) {
                if (detached || _binding == null) return
                progress_credit_options.visibility = View.GONE
                if (dialog.isShowing) dialog.dismiss()
                SnackbarHelper.messenger.showErrorLong(binding.root, "مشکلی در دریافت گزینه های اعتبار به وجود آمد!")
            }
        })
        // Inside this lambda, this is the fragment, which the static handler needs for its
        // detached and _binding checks and to reload the list.
        txt_confirm.setOnClickListener { onConfirmClick(selectedCreditOption, view, txt_confirm, progress_confirm, service, this, dialog, it) }
        txt_cancel.setOnClickListener { onCancelClick(dialog, it) }
    }

    /**
     * A new adapter replaces the old one on every load; the list is made visible even when empty,
     * with the empty text shown for a null or empty credits list.
     */
    private fun showCredits(result: CreditApi.CreditListResult) {
        if (detached || _binding == null) return
        viewAdapter = UserCreditAdapter(result.credits, findNavController(), binding.root, ::reload)
        recyclerView.adapter = viewAdapter
        binding.recyclerDeliveries.visibility = View.VISIBLE
        if (result.credits.isNullOrEmpty()) binding.txtEmpty.visibility = View.VISIBLE else binding.txtEmpty.visibility = View.GONE
    }

    /**
     * The binding must be inflated and recyclerView assigned before loadCredits, because its
     * callback later uses both through showCredits.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentGoldCreditsBinding.inflate(inflater, container, false)
        val view = binding.root
        viewManager = LinearLayoutManager(context)
        binding.recyclerDeliveries.setHasFixedSize(true)
        binding.recyclerDeliveries.layoutManager = viewManager
        recyclerView = binding.recyclerDeliveries
        loadCredits()
        Helpers.setButtonIcon(requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)
        // Retry repeats only the credit-list load, not the settings fetch done by reload.
        binding.error.btnRetry.setOnClickListener { loadCredits() }
        binding.fabCreateDelivery.setOnClickListener { showCreateDeliveryDialog() }
        Helpers.applyFontToViewGroup(view as ViewGroup, false)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here is what makes pending callbacks skip their view updates.
        _binding = null
    }

    /**
     * Assigned in onCreateView and read in showCredits; it points at the same view as
     * binding.recyclerDeliveries.
     */
    private lateinit var recyclerView: RecyclerView
    private var viewAdapter: RecyclerView.Adapter<*>? = null
    private lateinit var viewManager: RecyclerView.LayoutManager

    companion object {
        // The credit sheet's cancel (also run by DialogClickListener2).
        @JvmStatic
        fun onCancelClick(dialog: BottomSheetDialog, view: View) {
            dialog.dismiss()
        }

        // The credit sheet's confirm (ClickDispatcher mode 2 runs the same).
        fun onConfirmClick(selectedCreditOption: Ref.ObjectRef<*>, view: View, txt_confirm: TextView, progress_confirm: View, service: CreditApi, fragment: GoldCreditsFragment, dialog: BottomSheetDialog, v: View) {
            if (selectedCreditOption.element == null) {
                SnackbarHelper.messenger.showErrorLong(view, "اعتباری انتخاب نکرده اید!")
                return
            }
            txt_confirm.isEnabled = false
            progress_confirm.visibility = View.VISIBLE
            // The holder is typed with a star projection, so its value is cast back to Credit; the
            // sheet only ever stores Credit values in it.
            val option = selectedCreditOption.element as CreditApi.Credit
            // The request body copies four fields from the chosen option unchanged.
            service.createCredit(CreditApi.CreateCreditBody(option.goldReq, option.balanceReq, option.goldBlock, option.balanceBlock)).enqueue(object : Callback<OrderApi.GeneralResult> {
                override fun onFailure(call: Call<OrderApi.GeneralResult>, t: Throwable) {
                    // On failure the button is re-enabled and the sheet left open, so the user can
                    // confirm again with the same selection.
                    if (fragment.detached || fragment._binding == null) return
                    txt_confirm.isEnabled = true
                    progress_confirm.visibility = View.GONE
                    SnackbarHelper.messenger.showErrorLong(view, "مشکلی در ثبت اعتبار به وجود آمد!")
                }

                override fun onResponse(call: Call<OrderApi.GeneralResult>, response: Response<OrderApi.GeneralResult>) {
                    if (fragment.detached || fragment._binding == null) return
                    // A non-null body counts as success: it confirms on the fragment root, reloads
                    // credits and settings, then closes the sheet.
                    val body = response.body()
                    if (body != null) {
                        SnackbarHelper.messenger.showSuccess(fragment.binding.root, "درخواست اعتبار ثبت شد")
                        fragment.loadCredits()
                        ChartRequests.fetchSettings()
                        if (dialog != null && dialog.isShowing) dialog.dismiss()
                    } else {
                        // For an unsuccessful response the server's error text is shown when it
                        // parses to a non-blank string; otherwise a generic message appears, and
                        // in both cases the button is re-enabled.
                        val errorMessage = ApiUtils.accessor.parseErrorMessage(response.errorBody())
                        if (errorMessage != null && !errorMessage.isBlank()) {
                            SnackbarHelper.messenger.showErrorLong(view, errorMessage)
                        } else {
                            SnackbarHelper.messenger.showErrorLong(view, "مشکلی در ثبت اعتبار به وجود آمد!")
                        }
                        txt_confirm.isEnabled = true
                        progress_confirm.visibility = View.GONE
                    }
                }
            })
        }
    }
}
