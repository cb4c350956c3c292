/*
 * Runs a bottom sheet where the user enters one holding: an instrument picked through a live
 * search, a price and a count. These are sent to the server as a Portfolio that carries groupId
 * and, when editing, the existing portfolio id. Typing updates query and starts a search once the
 * text is longer than one character; a reply is applied only if its text still equals query. The
 * clicked flag is shared by item selection, prefilling and showInstrumentResults, so a search the
 * sheet caused itself does not reopen the dropdown. Every network callback checks detached and
 * _binding before touching views.
 */
package ir.lorritor.bourse.ui.portfolio

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.calls.CallPortfolio
import ir.lorritor.bourse.calls.CallPortfolio.Portfolio
import ir.lorritor.bourse.calls.CallPortfolio.Result
import ir.lorritor.bourse.databinding.FragmentNewPortfolioBinding
import ir.lorritor.bourse.ui.portfolio.PortfolioFragment.PortfolioReloadListener
import ir.tapsell.plus.CommaSeparatorTextWatcher
import ir.tapsell.plus.StringSpinnerAdapter
import ir.tapsell.plus.InstrumentSearchApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Every constructor parameter has a default, so the fragment can be rebuilt with no arguments; a
 * rebuilt instance has all these values null, which onCreate handles by dismissing it.
 */
class NewPortfolioFragment(
    private val portfolio: Portfolio? = null,
    private val groupId: String? = null,
    parentRoot: View? = null,
    private val portfolioChangedListener: PortfolioReloadListener? = null
) : BottomSheetDialogFragment() {
    private var mListener: NewPortfolioListener? = null
    private var editMode: Boolean = false
    private var _binding: FragmentNewPortfolioBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private val parentRootOrNull: View? = parentRoot
    /**
     * Throws if the sheet was built without a parent view; it is read only after a successful
     * save.
     */
    private val parentRoot: View get() = parentRootOrNull!!
    /**
     * Latest text of the instrument field; search callbacks compare their own text against it to
     * drop stale replies.
     */
    private var query = ""
    /**
     * Set when the user picks an item or the form is prefilled; the next showInstrumentResults
     * skips opening the dropdown and clears it again.
     */
    private var clicked = false
    private var recreated = false
    private var detached = false

    fun interface NewPortfolioListener {
        fun onItemSelected(item: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(
            DialogFragment.STYLE_NO_FRAME,
            R.style.AppBottomSheetDialogThemeAdjustResize
        )

        // A restored instance has lost its constructor values, so it stops acting as a dialog and
        // closes itself; onCreateView then returns no view.
        if (savedInstanceState != null) {
            recreated = true
            showsDialog = false
            dismissAllowingStateLoss()
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is NewPortfolioListener) {
            mListener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (recreated) {
            return null
        }

        _binding = FragmentNewPortfolioBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
        detached = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpViews()
        Helpers.applyFontToViewGroup(binding.root)
        Helpers.applyBoldFontToView(binding.txtInstrumentHeader)
        Helpers.applyBoldFontToView(binding.txtCountHeader)
        Helpers.applyBoldFontToView(binding.txtPriceHeader)
        Helpers.applyFontToView(binding.txtAttention)
        Helpers.applyFontToView(binding.txtConfirm)
        Helpers.applyFontToView(binding.txtCancel)

        Helpers.applyDialogWindowFlags(dialog)

        // The safe cast leaves the behavior alone if the dialog is not a BottomSheetDialog;
        // otherwise the sheet opens at full height and skips the collapsed state.
        val sheet = dialog as? BottomSheetDialog
        sheet?.behavior?.apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }

    }

    override fun onStop() {
        // Uses _binding because the view may already be gone by the time the fragment stops.
        _binding?.let { Helpers.hideKeyboard(activity, it.root) }
        super.onStop()
    }

    private fun searchInstrument(searchText: String) {
        binding.progressInstrument.visibility = View.VISIBLE
        // Persian digits in the typed text are converted before the request is sent.
        RetrofitClient.factory.createService(InstrumentSearchApi::class.java)
            .search(Helpers.convertPersianDigits(searchText), 5).enqueue(object : Callback<ArrayList<InstrumentSearchApi.Result>> {
                override fun onResponse(call: Call<ArrayList<InstrumentSearchApi.Result>>, response: Response<ArrayList<InstrumentSearchApi.Result>>) {
                    // Replies can arrive after the sheet is closed or its view destroyed, so they
                    // are dropped then.
                    if (detached || _binding == null) {
                        return
                    }

                    // Ignore results of searches for text that has since changed
                    if (searchText == query) {
                        val data = response.body()
                        data?.let {
                            showInstrumentResults(it)
                        }

                        // Among responses, only the one for the current text hides the spinner.
                        // Older responses leave it as it is.
                        binding.progressInstrument.visibility = View.GONE
                    }
                }

                override fun onFailure(call: Call<ArrayList<InstrumentSearchApi.Result>>, t: Throwable) {
                    if (detached || _binding == null) {
                        return
                    }

                    // Only a failure for the current text shows an error; failures of superseded
                    // searches are ignored.
                    if (searchText == query) {
                        binding.progressInstrument.visibility = View.GONE
                        SnackbarHelper.messenger.showErrorLong(binding.root, "مشکلی در جستجوی نماد به وجود آمد!")
                    }
                }
            })
    }

    private fun setUpViews() {
        // High threshold keeps the view from opening the dropdown by itself;
        // suggestions are shown from the search results instead.
        binding.txtInstrument.threshold = 100
        // Example: typing "ab" and then "abc" sends two requests; if the "ab" reply arrives last,
        // query is already "abc", so it is discarded.
        binding.txtInstrument.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                query = sequence.toString()
                // Shortening the text to one character or none hides the spinner, and because
                // query has changed, any pending reply is ignored.
                if (sequence!!.length > 1) {
                    searchInstrument(sequence.toString())
                } else {
                    binding.progressInstrument.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })

        // Choosing a suggestion replaces the field text, which fires the watcher and starts a new
        // search; clicked keeps that search's result from reopening the dropdown.
        binding.txtInstrument.setOnItemClickListener { adapter, v, position, id ->
            onInstrumentItemClick(adapter, v, position, id)
        }

        // These watchers insert thousands separators; addPortfolio strips the commas again before
        // parsing.
        binding.editCount.addTextChangedListener(CommaSeparatorTextWatcher(binding.editCount))
        binding.editPrice.addTextChangedListener(CommaSeparatorTextWatcher(binding.editPrice))

        binding.txtConfirm.setOnClickListener { view ->
            onConfirmClick(view)
        }

        binding.txtCancel.setOnClickListener { view ->
            onCancelClick(view)
        }

        // Prefilling runs after the listeners are attached, so the instrument text set here also
        // starts a search.
        showPortfolio(portfolio)
    }

    /**
     * Names keep the order of the results, and a new adapter replaces the old one on every reply.
     */
    private fun showInstrumentResults(searchResults: ArrayList<InstrumentSearchApi.Result>) {
        val instrumentNames = ArrayList<String>()
        for (instrument in searchResults) {
            instrumentNames.add(instrument.displayName)
        }

        val adapter = StringSpinnerAdapter(requireContext(), instrumentNames.toTypedArray())
        binding.txtInstrument.setAdapter(adapter)

        // Dismissing and then showing again makes the open popup pick up the new adapter.
        if (!clicked) {
            binding.txtInstrument.dismissDropDown()
            binding.txtInstrument.showDropDown()
        }
        clicked = false
    }

    private fun onInstrumentItemClick(adapter: AdapterView<*>?, v: View?, position: Int, id: Long) {
        clicked = true
        binding.txtInstrument.dismissDropDown()
        Helpers.hideKeyboard(activity, binding.root)
        binding.txtInstrument.clearFocus()
    }

    /**
     * Exceptions thrown while validating or queuing the save are swallowed here, and the sheet
     * stays open.
     */
    private fun onConfirmClick(view: View) {
        try {
            addPortfolio()
        } catch (e: Exception) {
        }
    }

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * Validation runs in order (instrument, then price, then count) and stops at the first failure
     * with an error message. Example: "1,250" becomes "1250" and then 1250. Text that does not fit
     * in an Int makes toIntOrNull return null and is rejected like empty input.
     */
    private fun addPortfolio() {
        Helpers.hideKeyboard(activity, binding.root)

        if (binding.txtInstrument.text.isEmpty()) {
            SnackbarHelper.messenger.showErrorLong(binding.root, "نماد را وارد نکرده اید!")
            return
        }

        val price = binding.editPrice.text.toString().replace(",", "")
        val count = binding.editCount.text.toString().replace(",", "")

        if (price.isEmpty() || price.toIntOrNull() == null) {
            SnackbarHelper.messenger.showErrorLong(binding.root, "قیمت را وارد نکرده اید!")
            return
        }

        if (count.isEmpty() || count.toIntOrNull() == null) {
            SnackbarHelper.messenger.showErrorLong(binding.root, "تعداد را وارد نکرده اید!")
            return
        }

        // Confirm stays disabled while the request is pending so a second tap cannot send it
        // again; it is enabled again after any reply or failure.
        binding.progressConfirm.visibility = View.VISIBLE
        binding.txtConfirm.isEnabled = false
        val instrumentName = binding.txtInstrument.text.toString()
        val priceValue = price.toInt()
        val countValue = count.toInt()
        // The id is null when adding and the existing holding's id when editing.
        val newPortfolio = Portfolio(portfolio?.id, instrumentName, groupId, countValue, priceValue)
        RetrofitClient.factory.createService(CallPortfolio::class.java).addPortfolio(newPortfolio)
            .enqueue(object : Callback<Result?> {
                override fun onResponse(call: Call<Result?>, response: Response<Result?>) {
                    if (detached || _binding == null) {
                        return
                    }

                    val data = response.body()
                    if (data != null) {
                        // The flags are checked in a fixed order (resultValue, then
                        // instrumentValue, then limitValue), so only the first true one decides
                        // the message; a missing body gets the generic error.
                        if (data.resultValue) {
                            // The success message goes to parentRoot because this sheet is
                            // dismissed right afterwards.
                            SnackbarHelper.messenger.showSuccess(parentRoot, "سهام ذخیره شد")
                            portfolioChangedListener?.reload()
                            dismissAllowingStateLoss()

                            if (portfolio == null) {
                                Helpers.logEvent("Portfolio Add")
                            } else {
                                Helpers.logEvent("Portfolio Edit")
                            }
                        } else if (data.instrumentValue) {
                            SnackbarHelper.messenger.showErrorLong(binding.root, "نماد وارد شده معتبر نیست!")
                        } else if (data.limitValue) {
                            SnackbarHelper.messenger.showErrorLong(binding.root, "به سقف تعداد نمادهای یک پرتفوی اشتراک خود رسیده\u200cاید")
                        } else {
                            SnackbarHelper.messenger.showErrorLong(binding.root, "مشکلی در ثبت سهام به وجود آمد!")
                        }
                    } else {
                        SnackbarHelper.messenger.showErrorLong(binding.root, "مشکلی در ثبت سهام به وجود آمد!")
                    }

                    binding.progressConfirm.visibility = View.GONE
                    binding.txtConfirm.isEnabled = true
                }

                override fun onFailure(call: Call<Result?>, t: Throwable) {
                    if (detached || _binding == null) {
                        return
                    }

                    SnackbarHelper.messenger.showErrorLong(binding.root, "مشکلی در ثبت سهام به وجود آمد!")
                    binding.progressConfirm.visibility = View.GONE
                    binding.txtConfirm.isEnabled = true
                }
            })
    }

    /**
     * A null portfolio means adding, and the form is left empty.
     */
    private fun showPortfolio(portfolio: Portfolio?) {
        if (portfolio == null) {
            return
        }

        editMode = true
        // Stops the search started by the setText below from opening the dropdown.
        clicked = true
        binding.txtInstrument.setText(portfolio.instrumentName)
        binding.editPrice.setText(portfolio.priceValue.toString())
        binding.editCount.setText(portfolio.countValue.toString())
        binding.txtConfirm.text = "ویرایش سهام"
    }
}
