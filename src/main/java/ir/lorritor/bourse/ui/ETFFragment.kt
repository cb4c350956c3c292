/*
 * Shows a list of exchange-traded instruments fetched over Retrofit. The list is filtered by a
 * type chosen on a segmented control and sorted by a user-chosen field and direction, with a
 * volume, value and money summary for that type. onCreateView restores the sort settings from
 * shared preferences and calls loadETF, which fetches once and caches the result in globalETF and
 * globalVolumes. showETF then sorts that cache in place, filters it by type and fills the adapter
 * and summary texts. Network callbacks and showETF check the detached flag and the nullable
 * binding, since a response may arrive after the view is gone.
 */
package ir.lorritor.bourse.ui

import ir.tapsell.plus.ClickHandler
import ir.tapsell.plus.ClickDispatcher8
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialog

import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SegmentedComponent
import ir.lorritor.bourse.adapters.ETFAdapter
import ir.lorritor.bourse.databinding.FragmentEtfBinding
import ir.tapsell.plus.ScreenHelpers
import ir.tapsell.plus.EtfService
import ir.tapsell.plus.StringSpinnerAdapter

import kotlin.math.abs
import kotlin.math.pow

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ETFFragment : Fragment() {
	/**
	 * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
	 * window, so asynchronous code checks _binding first.
	 */
	private var _binding: FragmentEtfBinding? = null
	val binding
		get() = _binding!!
	private lateinit var etfAdapter: ETFAdapter
	private lateinit var prefs: SharedPreferences
	/**
	 * Spinner positions from the sort sheet, persisted under etf_sort_field and
	 * etf_sort_direction; showETF reads 0, 1 and 2 as name, estimate30 and estimate365, and any
	 * other value as tradeValue.
	 */
	private var sortField: Int = 0
	private var sortDirection: Int = 0
	/**
	 * Instrument type to show, starting at 1; the segmented control's listener sets it, and
	 * onCreateView maps it back to a segment index.
	 */
	@JvmField var type: Int = 1
	/**
	 * Set in onDetach and never cleared, so a late network response or delayed post does nothing.
	 */
	private var detached =  false
	/**
	 * Response cache: once set, loadETF makes no request and the list is only re-sorted and
	 * re-filtered.
	 */
	var globalETF: List<EtfService.EtfInstrument>? = null
	var globalVolumes: List<EtfService.EtfVolume>? = null
	/**
	 * Values below one million go to Helpers.formatNumber; larger ones are divided by 10^6 or 10^9
	 * and rounded to whole units, e.g. 1,500,000 gives "2 M" and 2,340,000,000 gives "2 B".
	 */
	private fun getFormattedNumberTradeValue(number: Long): String {
		return if (number < 1000000)
			Helpers.formatNumber(number)
		else {
			if (number < 1000000000)
				"%,.0f %c".format(number / 1000.0.pow(2), 'M')
			else
				"%,.0f %c".format(number / 1000.0.pow(3), 'B')
		}
	}
	/**
	 * Same thresholds as the trade-value formatter, but keeps two decimals, so 1,500,000 gives
	 * "1.50 M".
	 */
	private fun getFormattedNumberTradeVolume(number: Long): String {
		return if (number < 1000000)
			Helpers.formatNumber(number)
		else {
			if (number < 1000000000)
				"%,.2f %c".format(number / 1000.0.pow(2), 'M')
			else
				"%,.2f %c".format(number / 1000.0.pow(3), 'B')
		}
	}
	private fun loadETF() {
		// A cached response is shown directly, so calling this again after a successful load sends
		// no request.
		if (globalETF != null) {
			showETF()
			return
		}
		binding.error.root.visibility = View.GONE
		binding.loading.root.visibility = View.VISIBLE
		val service = RetrofitClient.createService(EtfService::class.java)
		val call = service.fetchEtfList()
		// Callbacks run after the request completes, so each starts by returning early if the
		// fragment is detached or its view destroyed.
		call.enqueue(object : Callback<EtfService.EtfResult> {
			override fun onResponse(call: Call<EtfService.EtfResult>, response: Response<EtfService.EtfResult>) {
				if (detached || _binding == null)
					return
				binding.loading.root.visibility = View.GONE
				try {
					val responseBody = response.body()
					// A response without a body is treated like a failure and shows the error
					// view.
					if (responseBody != null) {
						val handler = Handler(Looper.getMainLooper())
						// The cache is filled and shown 100 ms later on the main looper; showETF
						// repeats the detached and binding check in case the view was destroyed
						// during that delay.
						handler.postDelayed({
							globalETF = responseBody.etfs
							globalVolumes = responseBody.volumes
							showETF()
						}, 100)
					} else
						binding.error.root.visibility = View.VISIBLE
				} catch (e: Exception) { }
			}
			override fun onFailure(call: Call<EtfService.EtfResult>, t: Throwable) {
				if (detached || _binding == null)
					return
				binding.loading.root.visibility = View.GONE
				binding.error.root.visibility = View.VISIBLE
			}
		})
	}
	/**
	 * Entry point for every redisplay. With no cache it starts loadETF instead, which calls back
	 * here once data arrives; loadETF calls showETF only when the cache is set, so the two do not
	 * loop.
	 */
	fun showETF() {
		if (detached || _binding == null)
			return
		if (globalETF == null) {
			loadETF()
			return
		}
		// The sort menu is enabled only once there is data to sort.
		setHasOptionsMenu(true)
		// The sorted list is written back to the cache, so later type changes filter an already
		// sorted list and only a sort change reorders it.
		globalETF =
			when (sortField) {
				0 -> {
					if (sortDirection == 0)
						// Ascending
						globalETF?.sortedBy { it.name }
					else
						// Descending
						globalETF?.sortedByDescending { it.name }
				}
				1 -> {
					if (sortDirection == 0)
						// Descending
						globalETF?.sortedByDescending { it.estimate30 }
					else
						// Ascending
						globalETF?.sortedBy { it.estimate30 }
				}
				2 -> {
					if (sortDirection == 0)
						// Descending
						globalETF?.sortedByDescending { it.estimate365 }
					else
						// Ascending
						globalETF?.sortedBy { it.estimate365 }
				}
				else -> {
					if (sortDirection != 0)
						// Ascending
						globalETF?.sortedBy { it.tradeValue }
					else
						// Descending
						globalETF?.sortedByDescending { it.tradeValue }
				}
			}
		// Only rows whose instrumentType equals the selected type are shown; the volume block below uses the
		// same type.
		etfAdapter.setItems(globalETF?.filter { it.instrumentType == type } ?: return)
		binding.recyclerEtf.scrollToPosition(0)

		// Takes the first volume entry whose type matches; with none, all three summary texts show
		// a dash.
		val etfVolume = globalVolumes?.firstOrNull { it.type == type }
		if (etfVolume != null) {
			binding.txtVolume.text = getFormattedNumberTradeVolume(etfVolume.volume)
			binding.txtValue.text = getFormattedNumberTradeValue(etfVolume.value)
			// The money figure is formatted from its absolute value, and its sign chooses which of
			// the two header strings appears; the header keeps its previous text when no entry
			// matches.
			binding.txtMoney.text = getFormattedNumberTradeValue(abs(etfVolume.money))
			binding.txtMoneyHeader.text = if (etfVolume.money >= 0L)
				"\u0648\u0631\u0648\u062f \u067e\u0648\u0644:"
			 else
				"\u062e\u0631\u0648\u062c \u067e\u0648\u0644:"
		}
		else {
			binding.txtVolume.text = "-"
			binding.txtValue.text = "-"
			binding.txtMoney.text = "-"
		}
		// The trade value and volume headings show only once their values are set.
		binding.layoutValue.visibility = View.VISIBLE
		binding.layoutVolume.visibility = View.VISIBLE
		Helpers.applyBoldFontToViewGroup(binding.rowEtfHeader)
		Helpers.applyBoldFontToView(binding.txtVolume)
		Helpers.applyBoldFontToView(binding.txtValue)
		Helpers.applyBoldFontToView(binding.txtMoney)
	}
	/**
	 * Builds the sort bottom sheet with both spinners preset to the current settings; confirm goes
	 * through ClickDispatcher8, and cancel only dismisses, leaving the settings unchanged.
	 */
	private fun showETFSettings() {
		val view = layoutInflater.inflate(R.layout.sheet_etf_settings, null)
		val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
		dialog.setContentView(view)

		ScreenHelpers.showSheet(Helpers, dialog, true, 3)

		val spinnerSort: Spinner = view.findViewById(R.id.spinner_sort)
		val spinnerSortAscending: Spinner = view.findViewById(R.id.spinner_sort_asc)
		// Spinner positions are stored directly as sortField and sortDirection, so the order of
		// the etf_sort array must match the branches in showETF.
		spinnerSort.adapter = StringSpinnerAdapter(requireContext(), resources.getStringArray(R.array.etf_sort))
		spinnerSortAscending.adapter = StringSpinnerAdapter(requireContext(), resources.getStringArray(R.array.group_sort_asc))
		spinnerSort.setSelection(sortField)
		spinnerSortAscending.setSelection(sortDirection)
		val container = view.findViewById<ViewGroup>(R.id.container)
		Helpers.applyFontToViewGroup(container, false)
		ScreenHelpers.applyBoldFontById(view, R.id.txt_title, "findViewById(...)", Helpers, false)
		ScreenHelpers.applyFontById(view, R.id.txt_confirm, "findViewById(...)", Helpers, false)
		ScreenHelpers.applyFontById(view, R.id.txt_cancel, "findViewById(...)", Helpers, false)
		view.findViewById<TextView>(R.id.txt_confirm).setOnClickListener(ClickDispatcher8(8, this, spinnerSort, spinnerSortAscending, dialog))
		view.findViewById<TextView>(R.id.txt_cancel).setOnClickListener { onSettingsCancelClick(dialog, it) }
		dialog.show()
	}
	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		inflater.inflate(R.menu.etf_menu, menu)
		super.onCreateOptionsMenu(menu, inflater)
	}
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		_binding = FragmentEtfBinding.inflate(inflater, container, false)
		val root = binding.root
		// Sort settings are read before loadETF below, so the first display already uses them;
		// both default to 0.
		prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
		sortField = prefs.getInt("etf_sort_field", 0)
		sortDirection = prefs.getInt("etf_sort_direction", 0)
		// Tapping a row navigates to the instrument screen, passing the row's instrumentId and
		// name as the id and title arguments.
		etfAdapter = ETFAdapter { etf ->
			val bundle = Bundle()
			bundle.putString("id", etf.instrumentId)
			bundle.putString("title", etf.name)
			findNavController().navigate(R.id.navigation_instrument, bundle)
		}
		binding.recyclerEtf.layoutManager = LinearLayoutManager(context)
		binding.recyclerEtf.adapter = etfAdapter
		// Maps type to a segment index. This table is the inverse of the listener's: for type 1
		// the else branch selects index 4, and tapping index 4 sets type 1 again.
		binding.segmentedEtfType.setSelectedIndex(when (type) {
			2 -> { 1 }
			3 -> { 0 }
			4 -> { 9 }
			5 -> { 20 }
			6 -> { 2 }
			7 -> { 21 }
			8 -> { 5 }
			9 -> { 7 }
			10 -> { 15 }
			11 -> { 14 }
			12 -> { 11 }
			13 -> { 6 }
			14 -> { 17 }
			15 -> { 3 }
			16 -> { 19 }
			17 -> { 16 }
			18 -> { 8 }
			19 -> { 18 }
			20 -> { 23 }
			21 -> { 24 }
			22 -> { 12 }
			23 -> { 13 }
			24 -> { 22 }
			25 -> { 10 }
			else -> { 4 }
		})
		binding.segmentedEtfType.setOnSegmentSelectedListener {
			// Any index outside 0..24 falls back to type 1; once data is cached, showETF applies
			// the new type without a new request.
			type = when (it) {
				4 -> { 1 }
				23 -> { 20 }
				24 -> { 21 }
				13 -> { 23 }
				3 -> { 15 }
				16 -> { 17 }
				8 -> { 18 }
				19 -> { 16 }
				2 -> { 6 }
				5 -> { 8 }
				9 -> { 4 }
				14 -> { 11 }
				7 -> { 9 }
				20 -> { 5 }
				1 -> { 2 }
				21 -> { 7 }
				15 -> { 10 }
				10 -> { 25 }
				17 -> { 14 }
				12 -> { 22 }
				6 -> { 13 }
				22 -> { 24 }
				18 -> { 19 }
				11 -> { 12 }
				0 -> { 3 }
				else -> { 1 }
			}
			showETF()
		}
		loadETF()
		Helpers.setButtonIcon(requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)
		binding.error.btnRetry.setOnClickListener(ClickHandler(this, 12))
		Helpers.applyFontToViewGroup(root, false)
		return root
	}
	override fun onDestroyView() {
		super.onDestroyView()
		// Clears the binding so callbacks that arrive later see null and return.
		_binding = null
	}
	override fun onDetach() {
		detached = true
		super.onDetach()
	}
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		// The sort action opens the settings sheet; other items get the default handling.
		if (item.itemId == R.id.action_sort) {
			showETFSettings()
			return true
		}
		return super.onOptionsItemSelected(item)
	}

	companion object {
		// The error view's retry (also run by ClickHandler).
		@JvmStatic
		fun onRetryClick(fragment: ETFFragment, view: View) {
			with(fragment) {
				// Retry goes through loadETF, which sends a request only while the cache is still
				// empty.
				loadETF()
			}
		}

		// The settings sheet's cancel (also run by DialogClickListener2).
		@JvmStatic
		fun onSettingsCancelClick(dialog: BottomSheetDialog, view: View) {
			dialog.dismiss()
		}

		// The sort sheet's confirm (also run by ClickDispatcher8 kind 8).
		fun onSettingsConfirmClick(fragment: ETFFragment, spinnerSort: Spinner, spinnerSortAscending: Spinner, dialog: BottomSheetDialog, view: View) {
			with(fragment) {
				// Both fields are set before showETF, so the redisplay uses the new order, and
				// each is persisted with its own asynchronous apply.
				sortField = spinnerSort.selectedItemPosition
				sortDirection = spinnerSortAscending.selectedItemPosition
				prefs.edit().putInt("etf_sort_field", sortField).apply()
				prefs.edit().putInt("etf_sort_direction", sortDirection).apply()
				showETF()
				dialog.dismiss()
			}
		}
	}
}
