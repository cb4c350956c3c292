/*
 * Shows a list of currencies filtered by a numeric type chosen on a segmented control. The full
 * list is fetched once over Retrofit and cached in globalCurrencies. loadCurrencies fetches and
 * hands off to showCurrencies, which filters the list, builds a CurrencyAdapter and then calls
 * subscribeStream, while each segment change only refilters the cached list. subscribeStream
 * registers display ids with BourseHub and updates close values in place as data arrives; onStop
 * unsubscribes and onStart subscribes again. The detached flag and a null _binding keep late
 * network callbacks away from a destroyed view.
 */
package ir.lorritor.bourse.ui

import ir.tapsell.plus.ClickHandler
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.AdsHub
import ir.lorritor.bourse.BourseHub
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.adapters.CurrencyAdapter
import ir.lorritor.bourse.databinding.FragmentCurrencyBinding
import ir.tapsell.plus.a61
import ir.tapsell.plus.c61
import ir.tapsell.plus.CurrencyService
import ir.tapsell.plus.o43
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CurrencyFragment : Fragment() {
    private var _binding: FragmentCurrencyBinding? = null
    /**
     * Non-null view binding that throws if read before onCreateView or after onDestroyView, which
     * is why every callback tests _binding first.
     */
    val binding get() = _binding!!
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var recyclerView: RecyclerView
    /**
     * Set in onDetach and never cleared, so any callback that arrives after detach returns without
     * touching views.
     */
    private var detached = false
    /**
     * Currency type currently shown; it starts at 3 and is rewritten by the segment listener in
     * onCreateView.
     */
    @JvmField var type = 3
    /**
     * Full unfiltered list; once set, loadCurrencies skips the network and every tab change only
     * refilters it.
     */
    var globalCurrencies: ArrayList<CurrencyService.Currency>? = null
    /**
     * True while BourseHub subscriptions for streamTags are active; it stops subscribeStream from
     * registering twice and tells onStop whether to unsubscribe.
     */
    private var streamSubscribed = false
    /**
     * Display ids passed to BourseHub, kept so onStop unsubscribes exactly the same set.
     */
    private val streamTags = ArrayList<String>()
    private var streamListener: o43? = null

    private fun loadCurrencies() {
        if (globalCurrencies != null) {
            showCurrencies()
            return
        }
        binding.error.root.visibility = GONE
        binding.loading.root.visibility = VISIBLE
        RetrofitClient.createService(CurrencyService::class.java).fetchCurrencies().enqueue(object :
            Callback<CurrencyService.CurrencyResult> {
            override fun onFailure(call: Call<CurrencyService.CurrencyResult>, t: Throwable) {
                if (detached || _binding == null)
                    return
                binding.loading.root.visibility = GONE
                binding.error.root.visibility = VISIBLE
            }

            override fun onResponse(
                call: Call<CurrencyService.CurrencyResult>,
                response: Response<CurrencyService.CurrencyResult>
            ) {
                if (detached || _binding == null)
                    return
                binding.loading.root.visibility = GONE
                try {
                    val result = response.body()
                    if (result == null) {
                        binding.error.root.visibility = VISIBLE
                        return
                    }
                    // The list is stored and shown 100 ms later on the main looper; showCurrencies
                    // checks detached and _binding again, so a view destroyed during the delay is
                    // left alone.
                    Handler(Looper.getMainLooper()).postDelayed({
                        globalCurrencies = ArrayList(result.currencies)
                        showCurrencies()
                    }, 100)
                } catch (ex: Exception) {
                    // errors while handling the response are ignored
                }
            }

        })
    }

    fun showCurrencies() {
        if (detached || _binding == null)
            return
        if (globalCurrencies == null) {
            loadCurrencies()
            return
        }
        // filter keeps the same Currency objects, so in-place updates from the stream show up in
        // this list once notifyDataSetChanged runs.
        var filteredItems = ArrayList(globalCurrencies!!.filter {
            (it.type == type)
        })
        // Every filtered item has the same type, so checking the first is enough; an empty
        // list never gets the extra row.
        val addAdsAtEnd = (!filteredItems.isEmpty() && filteredItems[0].type == 3 && AdsHub.canShowCurrencyAd())
        if (addAdsAtEnd) {
            // Pads the list by repeating its last item, so the adapter gets one more entry than
            // there are currencies; for example, five type-3 items become six.
            filteredItems.add(filteredItems[filteredItems.lastIndex])
        }
        viewAdapter = CurrencyAdapter(filteredItems, findNavController(), addAdsAtEnd)
        recyclerView.adapter = viewAdapter
        // Passes the whole cached list rather than the filtered one, so currencies of every type
        // keep updating whichever tab is shown; repeated calls return at once while
        // streamSubscribed is true.
        subscribeStream(globalCurrencies!!)
    }

    private fun subscribeStream(
        currencies: ArrayList<CurrencyService.Currency>
    ) {
        if (streamSubscribed) return
        streamSubscribed = false
        streamListener = object : o43 {
            override fun onNewMessages(messages: String?) {
                // ignore
            }

            override fun onData(data: c61?) {
                val stocks = currencies
                // Matches incoming data to a currency by comparing getDisplayId() with data.a();
                // data with an unknown id is dropped.
                val target = stocks.firstOrNull { it.getDisplayId() == data!!.a() } ?: return
                data!!.b().forEach {
                    val typedValue = it as a61
                    // Only entries whose a field equals "close" change anything, and their c value
                    // is parsed as a float.
                    when (typedValue.a) {
                        "close" -> {
                            val newValue = typedValue.c.toFloat()
                            // The previous first value of close is kept in rate before it is
                            // overwritten.
                            target.rate = target.close[0]
                            target.close[0] = newValue
                        }
                    }
                }
                // Refreshes the whole list, because the adapter holds the same objects that were
                // just changed.
                viewAdapter.notifyDataSetChanged()
            }
        }
        streamTags.clear()

        for (stock in currencies) {
            // Blank ids are skipped and never enter streamTags.
            if (stock.getDisplayId().isBlank()) continue
            // only the first tag carries the listener; it updates all currencies
            BourseHub.subscribeCloseTag(
                stock.getDisplayId(),
                if (streamTags.isEmpty()) streamListener!! else null
            )
            streamTags.add(stock.getDisplayId())
        }
        streamSubscribed = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCurrencyBinding.inflate(inflater, container, false)
        val root = binding.root

        // Maps type to segment index as 6→0, 0→1, 1→2, 2→3 and 3→4; the listener below does the
        // reverse, so selecting index 0 shows type 6.
        binding.segmentedCurrency.setSelectedIndex(
            when (type) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                6 -> 0
                else -> {
                    3
                }
            }
        )
        binding.segmentedCurrency.setOnSegmentSelectedListener {
            type = when (it) {
                0 -> 6
                1 -> 0
                2 -> 1
                3 -> 2
                4 -> 3
                else -> 3
            }
            showCurrencies()
        }

        viewManager = LinearLayoutManager(context)

        recyclerView = binding.recyclerCurrency.apply {
            // use this setting to improve performance if you know that changes
            // in content do not change the layout size of the RecyclerView
            setHasFixedSize(true)

            // use a linear layout manager
            layoutManager = viewManager
        }
        Helpers.setButtonIcon(requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)

        binding.error.btnRetry.setOnClickListener(ClickHandler(this, 10))
        // Runs after recyclerView is assigned, because a cached list goes straight to
        // showCurrencies, which sets its adapter.
        loadCurrencies()

        Helpers.applyFontToViewGroup(root, false)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so pending callbacks see null and stop; detached is not set when only the view
        // is destroyed.
        _binding = null
    }

    override fun onDetach() {
        detached = true
        super.onDetach()
    }


    override fun onStart() {
        super.onStart()
        // Subscribes again after a stop when the list is already shown.
        if (_binding != null && globalCurrencies != null) {
            subscribeStream(globalCurrencies!!)
        }
    }

    override fun onStop() {
        if (streamSubscribed) {
            // Uses the same tags and listener registered in subscribeStream; the flag is then
            // reset so onStart or the next showCurrencies can subscribe again.
            BourseHub.unsubscribeTags(streamTags, streamListener, false, false, false, true)
        }
        streamSubscribed = false
        super.onStop()
    }

    companion object {
        // The error view's retry (also run by ClickHandler).
        @JvmStatic
        fun onRetryClick(fragment: CurrencyFragment, view: View) {
            with(fragment) {
                // A retry after a failure finds globalCurrencies still null, so it fetches again.
                loadCurrencies()
            }
        }
    }
}
