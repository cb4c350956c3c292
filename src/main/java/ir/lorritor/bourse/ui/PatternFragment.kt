/*
 * Lets the user pick a pattern type from a spinner, fetches matching pattern results through a
 * Retrofit service, and lists them in one of two recycler views chosen by the user's membership
 * state. The last response is cached in globalPatterns, and searchPattern reuses it instead of
 * calling the network until a spinner change or retry clears it. A search box in the app bar
 * filters the cached list by instrument name without refetching. Async callbacks check detached
 * and _binding before touching views, because responses can arrive after the view is gone. Trial
 * and limit messages send the user to the registration or membership screens.
 */
package ir.lorritor.bourse.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.adapters.PatternResultAdapter
import ir.lorritor.bourse.calls.PatternsApi
import ir.lorritor.bourse.databinding.FragmentPatternBinding
import ir.tapsell.plus.StringSpinnerAdapter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PatternFragment : Fragment() {
	private var _binding: FragmentPatternBinding? = null
	/**
	 * Non-null view of the binding, valid only between onCreateView and onDestroyView; reading it
	 * outside that window throws, so async paths test _binding first.
	 */
	private val binding: FragmentPatternBinding
		get() = _binding!!
	/**
	 * Only the recycler matching isTrial is assigned in onCreateView, so code must pick the one
	 * isTrial selects.
	 */
	private lateinit var recyclerView: RecyclerView
	private lateinit var recyclerViewTrial: RecyclerView
	/**
	 * A single LinearLayoutManager attached to whichever recycler is active; showPatternResults
	 * scrolls through it.
	 */
	private lateinit var viewManager: RecyclerView.LayoutManager
	private var viewAdapter: RecyclerView.Adapter<*>? = null
	/**
	 * True when there is no user or the user has no active membership; decided once per
	 * onCreateView.
	 */
	private var isTrial: Boolean = false
	/**
	 * Set in onDetach and never reset, so late network callbacks stop before touching views.
	 */
	private var detached: Boolean = false
	/**
	 * Spinner title of the last search, so a repeated selection of the same item does not refetch.
	 */
	private var patternName: String? = null
	var filterQuery: String = ""
	/**
	 * Last response body; null means the next searchPattern goes to the network.
	 */
	var globalPatterns: PatternsApi.PatternsResult? = null

	private fun clearSearchResults() {
		// Reset the adapter with an empty list
		viewAdapter = PatternResultAdapter(ArrayList(), findNavController())
		recyclerView.adapter = viewAdapter
	}

	/**
	 * Dropping the cache forces searchPattern to fetch fresh data instead of redrawing old
	 * results.
	 */
	private fun onSearchRetryClick(view: View?) {
		globalPatterns = null
		this.searchPattern()
	}

	private fun onErrorRetryClick(view: View?) {
		globalPatterns = null
		this.searchPattern()
	}

	private fun onMembershipClick(view: View?) {
		val bundle = Bundle()
		bundle.putString("source", "Pattern Limit")
		findNavController().navigate(R.id.navigation_membership, bundle)
	}

	private fun onPurchaseMessageClick(view: View?) {
		val bundle = Bundle()
		bundle.putString("source", "Pattern Limit")
		findNavController().navigate(R.id.navigation_membership, bundle)
		SnackbarHelper.showWarningShort(
			binding.root,
			"این ویژگی نیازمند خرید اشتراک می باشد"
		)
	}

	/**
	 * No user or a blank phone number goes to registration, a registered non-member goes to
	 * membership, and an active member stays here; the event is logged in every case.
	 */
	private fun onPurchaseLimitClick(view: View?) {
		val user = AppState.currentUser
		if (user != null) {
			if (user.phoneNumber.isNullOrBlank()) {
				findNavController().navigate(R.id.navigation_register)
			} else if (!user.hasActiveMembership()) {
				val bundle: Bundle = bundleOf("source" to "Patterns Limit")
				findNavController().navigate(R.id.navigation_membership, bundle)
			}
		} else findNavController().navigate(R.id.navigation_register)
		Helpers.logEvent("Patterns Limit Purchase")
	}

	private fun disableLongClick(view: ImageView) {
		view.setOnLongClickListener { v -> consumeLongClick(v) }
	}

	/**
	 * Returning true consumes the long press, so no further long-click handling runs on the icon.
	 */
	private fun consumeLongClick(view: View): Boolean {
		return true
	}

	/**
	 * Serves the cached result if present, otherwise shows the loading panel and enqueues a fetch
	 * for the selected pattern type; the outer catch swallows setup errors such as an unmatched
	 * title.
	 */
	private fun searchPattern() {
		try {
			if (globalPatterns != null) {
				showPatternResults(globalPatterns!!)
				return
			}
			// Hide previous messages and show the loading view
			binding.error.root.visibility = View.GONE
			binding.txtEmpty.visibility = View.GONE
			binding.limit.root.visibility = View.GONE
			binding.loading.root.visibility = View.VISIBLE
			val patternName: String = binding.spinnerPattern.selectedItem as String
			// Maps the displayed title back to its enum; indexing [0] throws when no type has that
			// title, which the outer catch absorbs.
			val patternType: PatternsApi.PatternType =
				PatternsApi.PatternType.values()
					.filter { pattern: PatternsApi.PatternType -> pattern.title == patternName }[0]
			val service: PatternsApi =
				RetrofitClient.createService(PatternsApi::class.java)
			service.fetchPatterns(patternType.type)
				.enqueue(object : Callback<PatternsApi.PatternsResult?> {
					override fun onResponse(
						call: Call<PatternsApi.PatternsResult?>,
						response: Response<PatternsApi.PatternsResult?>
					) {
						try {
							if (detached || _binding == null) return
							val patternsResult: PatternsApi.PatternsResult? = response.body()
							if (patternsResult != null) {
								showPatternResults(patternsResult, filterQuery)
								binding.loading.root.visibility = View.GONE
								Helpers.logEvent("Patterns", "Type", patternName)
							} else {
								binding.loading.root.visibility = View.GONE
								binding.error.root.visibility = View.VISIBLE
							}
							// Stored even when the body is null, so an empty response leaves the
							// cache empty and the next search retries the network.
							globalPatterns = patternsResult
						} catch (ignore: Exception) {
							if (!detached && _binding != null) {
								binding.loading.root.visibility = View.GONE
								binding.error.root.visibility = View.VISIBLE
							}
						}
					}

					override fun onFailure(call: Call<PatternsApi.PatternsResult?>, t: Throwable) {
						if (detached || _binding == null) return
						binding.loading.root.visibility = View.GONE
						binding.error.root.visibility = View.VISIBLE
					}
				})
		} catch (e: Exception) {
		}
	}

	/**
	 * Filters are applied here, so both fresh responses and typed queries reuse the same drawing
	 * path.
	 */
	private fun showPatternResults(patternsResult: PatternsApi.PatternsResult, filterQuery: String = "") {
		if (detached || _binding == null) return
		val user = AppState.currentUser

		// Update trial/show messages with server data
		if (user?.hasActiveMembership() != true && patternsResult.patterns != null && patternsResult.patterns.size > 0 && !patternsResult.limitMessage.isNullOrBlank()) {
			binding.txtTrial.text = patternsResult.limitMessage
			binding.txtTrial.visibility = View.VISIBLE
			binding.txtShowMore.visibility = View.VISIBLE
		} else {
			binding.txtTrial.visibility = View.GONE
			binding.txtShowMore.visibility = View.GONE
		}

		// Show the limit alert instead of results when the server reports a limit
		if (patternsResult.limit != null && patternsResult.limit!! > 0) {
			if (!patternsResult.limitMessage.isNullOrBlank()) {
				binding.limit.txtLimit.text = patternsResult.limitMessage
			}
			binding.limit.root.visibility = View.VISIBLE
			Helpers.logEvent("Patterns Limit Alert")
			return
		}

		var patterns = patternsResult.patterns
		// Case-sensitive substring match: the query "ab" keeps "xabc" but not "ABC"; an empty
		// query keeps every pattern.
		if (filterQuery.length > 0) {
			patterns = patterns.filter { p -> p.instrumentName.contains(filterQuery) }
				.toCollection(ArrayList())
		}

		// Show results in the recycler view that matches the membership state
		viewAdapter = PatternResultAdapter(patterns, findNavController())
		if (!isTrial) recyclerView.adapter = viewAdapter
		else recyclerViewTrial.adapter = viewAdapter

		// Scroll to top and update last update date
		binding.scrollPatternTrial.smoothScrollTo(0, 0)
		viewManager.scrollToPosition(0)
		if (patterns.size == 0) {
			binding.txtEmpty.visibility = View.VISIBLE
			binding.txtLastUpdate.text = "تاریخ بروزرسانی: -"
			binding.txtLastUpdate.setTextColor(
				ContextCompat.getColor(
					requireContext(),
					R.color.colorTextBlack
				)
			)
		} else {
			binding.txtEmpty.visibility = View.GONE
			// The first pattern's date stands for the last update and turns green when it equals
			// today's server date formatted as "Y/m/d".
			val entryDate: String? = patterns[0].getFormattedCreatedDate()
			binding.txtLastUpdate.text = entryDate
			if (entryDate == Helpers.formatDate(
					AppState.serverClock,
					"Y/m/d"
				)
			) binding.txtLastUpdate.setTextColor(
				ContextCompat.getColor(
					requireContext(),
					R.color.colorGreen
				)
			)
			else binding.txtLastUpdate.setTextColor(
				ContextCompat.getColor(
					requireContext(),
					R.color.colorTextBlack
				)
			)
		}
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		inflater.inflate(R.menu.general_signals_menu, menu)
		val searchMenuItem = menu.findItem(R.id.app_bar_search)
		val searchView = searchMenuItem.actionView as SearchView
		val searchIcon = searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_button)
		searchIcon.setImageResource(R.drawable.newic_filter_general_signals)
		searchView.queryHint = "جستجوی نماد..."
		Helpers.setRtlLayoutRecursively(searchView)
		searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
			override fun onQueryTextSubmit(query: String?): Boolean {
				searchView.clearFocus()
				return false
			}
			override fun onQueryTextChange(newText: String?): Boolean {
				// Each keystroke updates filterQuery so later fetches apply the same filter.
				filterQuery = newText!!
				// Filters the cached response live; with no cache yet, the text only waits for the
				// next fetch.
				if (globalPatterns != null) {
					showPatternResults(globalPatterns!!, newText)
				}
				return false
			}
		})
		// When the menu is rebuilt, the search box is reopened with the saved text, and submitting
		// it reruns the filter through the listener.
		if (filterQuery.length > 0) {
			searchView.isIconified = false
			searchView.setQuery(filterQuery, true)
		}
		// Posting defers the listener until after the current main-thread work, once the search
		// view has been set up.
		Handler(Looper.getMainLooper()).post {
			disableLongClick(
				searchIcon
			)
		}
		super.onCreateOptionsMenu(menu, inflater)
	}

	override fun onCreateView(
                             inflater: LayoutInflater,
                             container: ViewGroup?,
                             savedInstanceState: Bundle?
    ): View {
		// Inflate the layout for this fragment
		_binding = FragmentPatternBinding.inflate(inflater, container, false)
		val root: View = binding.root
		setHasOptionsMenu(true)

		// Non-members and signed-out users get the trial layout; only active members get the plain
		// recycler.
		if (AppState.currentUser != null) {
			if (!AppState.currentUser!!.hasActiveMembership()) isTrial = true
		} else isTrial = true
		viewManager = LinearLayoutManager(context)
		if (isTrial) {
			recyclerViewTrial = binding.recyclerPatternTrial
			recyclerViewTrial.setHasFixedSize(true)
			recyclerViewTrial.layoutManager = viewManager
			binding.scrollPatternTrial.visibility = View.VISIBLE
			binding.recyclerPattern.visibility = View.GONE
		} else {
			recyclerView = binding.recyclerPattern
			recyclerView.setHasFixedSize(true)
			recyclerView.layoutManager = viewManager
			binding.scrollPatternTrial.visibility = View.GONE
			binding.recyclerPattern.visibility = View.VISIBLE
		}
		// Spinner entries are the enum titles in declaration order, which searchPattern maps back
		// by title.
		val patterns: ArrayList<String> =
			ArrayList(PatternsApi.PatternType.values().size)
		for (type in PatternsApi.PatternType.values()) patterns.add(type.title)
		binding.spinnerPattern.adapter = StringSpinnerAdapter(
			requireContext(),
			patterns.toTypedArray<String?>(),
			true
		)

		// Setup event listeners
		binding.btnSearchPattern.setOnClickListener(View.OnClickListener { view: View? ->
			this.onSearchRetryClick(view)
		})
		binding.spinnerPattern.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
			override fun onNothingSelected(parent: AdapterView<*>?) {
			}

			override fun onItemSelected(
				parent: AdapterView<*>?, view: View?, position: Int, id: Long
			) {
				val patternName: String = binding.spinnerPattern.getSelectedItem() as String
				// The spinner also reports its initial selection; since patternName starts null,
				// that first report triggers the first search.
				if (patternName == this@PatternFragment.patternName) return
				globalPatterns = null
				this@PatternFragment.patternName = patternName
				searchPattern()
			}
		}
		// If the fragment instance kept a cached result, the recreated view is filled without a
		// new request.
		if (globalPatterns != null) {
			showPatternResults(globalPatterns!!)
		}
		Helpers.setButtonIcon(
			requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp
		)
		binding.error.btnRetry.setOnClickListener { v: View? ->
			onErrorRetryClick(
				v
			)
		}
		binding.limit.btnPurchase.setOnClickListener(View.OnClickListener { view: View? ->
			onPurchaseLimitClick(
				view
			)
		})
		binding.txtTrial.setOnClickListener(View.OnClickListener { view: View? ->
			this.onMembershipClick(
				view
			)
		})
		binding.txtShowMore.setOnClickListener(View.OnClickListener { view: View? ->
			this.onPurchaseMessageClick(
				view
			)
		})
		Helpers.applyFontToView(root, false)
		return root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Clearing the binding marks the view as gone for pending callbacks and releases the
		// views.
		_binding = null
	}

	override fun onDetach() {
		// Set before super so later callbacks see the fragment as detached.
		detached = true
		super.onDetach()
	}
}
