/*
 * Lists buy signals for one Persian-calendar month, fetched through BuySignalApi with Retrofit,
 * and lets the user choose another month in a dialog. onCreateView sets the range to the whole
 * current month and calls searchBuySignal. That call either reuses the cached globalBuySignals or
 * sends a request whose callback caches the body and draws it through showBuySignals. The dialog's
 * confirm runs onDatePickerConfirm, which sets a new range, clears the cache and searches again.
 * showBuySignals also sets the trial or membership notice from AppState.currentUser, and tapping
 * that notice sends non-members to registration or to the membership screen.
 */
package ir.lorritor.bourse.ui.signal

import ir.tapsell.plus.ClickDispatcher8
import android.app.Dialog
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.CustomNumberPicker
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.adapters.BuySignalAdapter
import ir.lorritor.bourse.databinding.FragmentBuySignalsBinding
import ir.tapsell.plus.BuySignalApi
import ir.tapsell.plus.BuySignalApi.BuySignalResult
import saman.zamani.persiandate.PersianDate
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Date

class BuySignalsFragment : Fragment() {

    private lateinit var viewManager: RecyclerView.LayoutManager
    private var _binding: FragmentBuySignalsBinding? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var startDate: Date
    private lateinit var endDate: Date
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private var showTrialText: Boolean = false
    /**
     * Holds the last response body. While it is non-null, searchBuySignal shows it without a
     * request; a month change sets it back to null.
     */
    private var globalBuySignals: BuySignalResult? = null
    /**
     * Set in onDetach and checked in showBuySignals, because a network callback can arrive after
     * the fragment has left its activity.
     */
    private var detached: Boolean = false
    /**
     * selectedYear and selectedMonth hold the shown range as a Persian year and a 1-based month;
     * the month picker uses the month minus one.
     */
    private var selectedYear: Int = 0
    private var selectedMonth: Int = 0

    private var queryDate: Date? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * A cached result is redrawn at once. Otherwise the error and empty views are hidden and the
     * loading view stays visible until a callback replaces it.
     */
    private fun searchBuySignal() {
        if (globalBuySignals != null) {
            showBuySignals(globalBuySignals!!)
            return
        }
        binding.error.root.visibility = View.GONE
        binding.txtEmpty.visibility = View.GONE
        binding.loading.root.visibility = View.VISIBLE
        val service = RetrofitClient.createService(BuySignalApi::class.java)
        val call = service.fetchBuySignals(startDate, endDate)
        call.enqueue(object : Callback<BuySignalResult> {
            override fun onFailure(call: Call<BuySignalResult>, t: Throwable) {
                // Safe calls are used because the view may already be destroyed when the callback
                // runs. The cache stays null, so Retry sends a new request.
                _binding?.error?.root?.visibility = View.VISIBLE
                _binding?.loading?.root?.visibility = View.GONE
            }

            override fun onResponse(
                call: Call<BuySignalResult>,
                response: Response<BuySignalResult>
            ) {
                val body = response.body()
                if (body != null) {
                    showBuySignals(body)
                    _binding?.loading?.root?.visibility = View.GONE
                    Helpers.logEvent("Buy Signals")
                } else {
                    _binding?.error?.root?.visibility = View.VISIBLE
                    _binding?.loading?.root?.visibility = View.GONE
                }
                // The body is stored even when it is null, so a response with no body leaves no
                // cache and the next search goes to the network again.
                globalBuySignals = body

            }

        })
    }

    private fun showBuySignals(buySignalResult: BuySignalResult) {
        // Skips drawing once the fragment is detached or its view is destroyed, since
        // findNavController and binding need both.
        if (!detached && _binding != null) {
            val buySignals = buySignalResult.buySignals
            val countTrial = buySignalResult.countTrial
            // A new adapter is built for every result rather than updating the old one.
            viewAdapter = BuySignalAdapter(buySignals, findNavController())
            recyclerView.adapter = viewAdapter
            if (buySignals.isEmpty()) {
                binding.txtEmpty.visibility = View.VISIBLE
            } else {
                binding.txtEmpty.visibility = View.GONE
            }
            // The OR keeps the view's existing paint flags and adds underlining.
            binding.txtDate.paintFlags = binding.txtDate.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.txtDate.text = Helpers.formatDate(startDate, "F Y")
            // Non-members only: a non-blank limitMessage is shown as it is. Otherwise countTrial
            // -1 hides the notice and a positive count is placed before the fixed text (3 gives "3
            // …"). A count of 0 falls through to showTrialText, which changes the text but leaves
            // visibility as it was.
            if (AppState.currentUser == null || !AppState.currentUser!!.hasActiveMembership()) {
                // if user is not logged in or does not have a membership
                if(buySignalResult.limitMessage.isNullOrBlank()) {
                    if (countTrial == -1) {
                        binding.txtTrial.visibility = View.GONE
                    } else if (countTrial > 0) {
                        binding.txtTrial.text =
                            countTrial.toString() + " نماد خروجی فیلتر هوشمند در بازه دو هفته اخیر نشان داده نشده است. با خرید اشتراک می توانید آنها را مشاهده نمایید."
                        binding.txtTrial.visibility = View.VISIBLE
                    } else if (showTrialText) {
                        binding.txtTrial.text =
                            "برای مشاهده خروجی فیلتر هوشمند 2 هفته اخیر باید اشتراک خریداری نمایید."
                    } else {
                        binding.txtTrial.visibility = View.GONE
                    }
                } else {
                    binding.txtTrial.text = buySignalResult.limitMessage
                    binding.txtTrial.visibility = View.VISIBLE
                }
            }
            // Members never see the notice, whatever the branch above did.
            if (AppState.currentUser != null && AppState.currentUser!!.hasActiveMembership()) {
                binding.txtTrial.visibility = View.GONE
            }
            AppState.tabIndex = 0
        }
    }

    private fun clearBuySignals() {
        viewAdapter = BuySignalAdapter(ArrayList(), findNavController())
        recyclerView.adapter = viewAdapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBuySignalsBinding.inflate(inflater, container, false)

        val root = binding.root

        Helpers.setButtonIcon(requireContext(), binding.btnDate, R.drawable.ic_date_range_black_24dp)

        viewManager = LinearLayoutManager(context)

        recyclerView = binding.recyclerBuySignal
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = viewManager

        // The start is set to 00:00:00 and the end to 23:59:59, so the range covers both edge days
        // in full.
        val startCalendar = PersianDate()
        startCalendar.hour = 0
        startCalendar.minute = 0
        startCalendar.second = 0

        val endCalendar = PersianDate()
        endCalendar.hour = 23
        endCalendar.minute = 59
        endCalendar.second = 59

        selectedYear = startCalendar.year
        selectedMonth = startCalendar.month

        // Current month: from its first day to its last day
        startCalendar.day = 1
        // For example, a 31-day month ends the range at day 31, while the start is day 1.
        endCalendar.day = endCalendar.monthLength()

        // When a cached result exists, startDate keeps its earlier value, so the date label still
        // matches the cached signals.
        if (globalBuySignals == null) {
            startDate = startCalendar.toDate()
        }
        endDate = endCalendar.toDate()
        searchBuySignal()
        binding.btnDate.setOnClickListener { showDatePickerDialog() }
        binding.txtDate.setOnClickListener { showDatePickerDialog() }
        Helpers.setButtonIcon(requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)
        binding.error.btnRetry.setOnClickListener { searchBuySignal() }
        AppState.currentUser?.hasActiveMembership()
        // Tapping the notice does nothing for members.
        binding.txtTrial.setOnClickListener {
            if (AppState.currentUser != null && AppState.currentUser!!.hasActiveMembership()) {
                return@setOnClickListener
            }
            // With no user or no phone number the user is sent to registration first; only a
            // registered non-member reaches the membership screen.
            if (AppState.currentUser == null || AppState.currentUser!!.phoneNumber.isNullOrBlank()) {
                findNavController().navigate(R.id.navigation_register)
                Helpers.logEvent("Buy Signals Membership Alert")
                return@setOnClickListener
            }
            val bundle = Bundle()
            // Tells the membership screen which screen it was opened from.
            bundle.putString("source", "Buy Signals")
            findNavController().navigate(R.id.navigation_membership, bundle)
            Helpers.logEvent("Buy Signals Membership Alert")

        }
        Helpers.applyFontToView(root, false)
        return root
    }


    private fun showDatePickerDialog() {
        val dialog = Dialog(requireContext(), R.style.DialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_year_month_picker)
        dialog.setCancelable(true)
        val currentPersianDate = PersianDate()
        val monthPicker = dialog.findViewById<CustomNumberPicker>(R.id.picker_month)
        val yearPicker = dialog.findViewById<CustomNumberPicker>(R.id.picker_year)
        val btnConfirm = dialog.findViewById<Button>(R.id.btn_confirm)
        monthPicker.minValue = 0
        monthPicker.maxValue = 11
        monthPicker.displayedValues = arrayOf(
            "فروردین", "اردیبهشت", "خرداد",
            "تیر", "مرداد", "شهریور", "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"
        )
        // The picker index is 0-based, so month 1 selects index 0.
        monthPicker.value = selectedMonth - 1

        // Only the current year and the two before it can be picked; for example a current year of
        // 1403 gives 1401 to 1403.
        yearPicker.minValue = currentPersianDate.year - 2
        yearPicker.maxValue = currentPersianDate.year
        yearPicker.value = selectedYear

        Helpers.setButtonIcon(requireContext(), dialog.findViewById(R.id.btn_confirm), R.drawable.ic_done_black_24dp)

        Helpers.applyFontToView(dialog.findViewById(R.id.constraint_layout), false)

        btnConfirm.setOnClickListener(ClickDispatcher8(0, this, monthPicker, yearPicker, dialog))
        dialog.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        detached = true
        AppState.vibrateEnabled = false
        super.onDetach()
    }

    companion object {
        // The month picker's confirm (also run by ClickDispatcher8 kind 0).
        fun onDatePickerConfirm(fragment: BuySignalsFragment, monthPicker: CustomNumberPicker, yearPicker: CustomNumberPicker, dialog: Dialog, view: View) {
            with(fragment) {
                selectedYear = yearPicker.value
                // Converts the picker index back to a 1-based month, so index 0 becomes month 1.
                selectedMonth = monthPicker.value + 1
                val startCalendar = PersianDate()
                startCalendar.setDate(selectedYear, selectedMonth, 1)
                startCalendar.hour = 0
                startCalendar.minute = 0
                startCalendar.second = 0

                val endCalendar = PersianDate()
                // The last day comes from the selected month's length, read from startCalendar
                // after setDate, so a 30-day month ends on day 30.
                endCalendar.setDate(selectedYear, selectedMonth, startCalendar.monthLength())
                endCalendar.hour = 23
                endCalendar.minute = 59
                endCalendar.second = 59

                startDate = startCalendar.toDate()
                endDate = endCalendar.toDate()
                // Without clearing the cache, searchBuySignal would redraw the previous month
                // instead of fetching the new range.
                globalBuySignals = null
                searchBuySignal()
                dialog.dismiss()
            }
        }
    }
}
