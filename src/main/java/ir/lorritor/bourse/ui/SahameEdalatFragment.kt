/*
 * Builds a table of holdings with summed market value, profit and profit percent, in a fragment
 * that reads its price mode from shared preferences. onCreateView sets up the spinner and retry
 * button and then calls loadSahameEdalat, which draws from the cached list right away or starts an
 * async Retrofit request. Spinner changes and the retry button route back through
 * loadSahameEdalat. showSahameEdalat rebuilds every row from the cache and the current priceType.
 * The fragment's state is the cached list, priceType, the nullable view binding and the detached
 * flag, which late callbacks check before touching views.
 */
package ir.lorritor.bourse.ui

import ir.tapsell.plus.DispatchRunnable3
import ir.tapsell.plus.ClickDispatcher3
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.databinding.FragmentSahameEdalatBinding
import ir.tapsell.plus.SahameEdalatApi
import ir.tapsell.plus.StringSpinnerAdapter
import kotlin.math.floor
import kotlin.math.roundToInt
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shows the cached SahameEdalatItem list as table rows plus totals. priceType 0 prices each item
 * with lastTradePrice; any other value uses finalPrice. price times count is the base value in
 * every case.
 */
class SahameEdalatFragment : Fragment() {
    /**
     * Set once in onDetach and never cleared; network callbacks check it so they skip UI work
     * after the fragment has left its host.
     */
    private var detached = false
    /**
     * Cached list. Loading and drawing only read it here, and a non-null value makes
     * loadSahameEdalat skip the network request entirely.
     */
    var globalSahameEdalat: List<SahameEdalatApi.SahameEdalatItem>? = null
    private lateinit var prefs: SharedPreferences
    /**
     * 0 selects last trade price, any other spinner position selects final price; persisted under
     * "sahame_edalat_price_type".
     */
    private var priceType = 0

    private var _binding: FragmentSahameEdalatBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws, which
     * is why callbacks test _binding first.
     */
    val binding get() = _binding!!

    /**
     * Returns a horizontal cell holding the formatted price and a colored percent change against
     * priceYesterday, rounded to two decimals.
     */
    private fun createTextViewPercent(price : Float, priceYesterday : Float): LinearLayout
    {
        val linearLayout = LinearLayout(requireContext())
        val tlParams2 = TableRow.LayoutParams(
            TableRow.LayoutParams.MATCH_PARENT,
            TableRow.LayoutParams.WRAP_CONTENT
        )
        linearLayout.layoutParams = tlParams2
        linearLayout.orientation = LinearLayout.HORIZONTAL
        linearLayout.gravity = Gravity.CENTER
        val txtView = TextView(requireContext())
        val txtViewParams = TableRow.LayoutParams(
            TableRow.LayoutParams.WRAP_CONTENT,
            TableRow.LayoutParams.WRAP_CONTENT
        )
        txtViewParams.setMargins(8, 0, 0, 0)
        txtView.layoutParams = txtViewParams
        txtView.gravity = Gravity.CENTER
        var percent = 0f
        if (priceYesterday > 0)
            // Scaling by 10000, rounding, then dividing by 100 keeps two decimals: price 1100
            // against 1000 gives 0.1*10000=1000, so 10.0. A zero or negative base leaves percent
            // at 0.
            percent = ((price - priceYesterday) / priceYesterday * 10000.0f).roundToInt() / 100.0f
        // Float concatenation prints e.g. "(%10.0)" or "(%-2.5)".
        txtView.text = "(%" + percent + ')'
        txtView.setTextColor(
            if (percent > 0) ContextCompat.getColor(requireContext(), R.color.colorGreen) else if (percent < 0) ContextCompat.getColor(
                requireContext(),
                R.color.colorRed
            ) else ContextCompat.getColor(requireContext(), R.color.colorTextBlack)
        )
        txtView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
        // Same 9sp size floored to whole pixels, matching createTextView's smaller cells.
        txtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, floor(txtView.textSize.toDouble()).toFloat())

        // toInt drops any fractional part of the price before formatting.
        linearLayout.addView(createTextView(Helpers.formatNumber(price.toInt())))
        linearLayout.addView(txtView)

        return linearLayout
    }

    private fun createTextView(text: String) : TextView {
        val txtView2 = TextView(requireContext())
        val tlParams = TableRow.LayoutParams(
            TableRow.LayoutParams.WRAP_CONTENT,
            TableRow.LayoutParams.WRAP_CONTENT
        )
        txtView2.layoutParams = tlParams
        txtView2.gravity = Gravity.CENTER
        txtView2.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorTextGray2))
        txtView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        // Round the size down to whole pixels
        txtView2.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            floor(txtView2.textSize.toDouble())
                .toFloat()
        )
        txtView2.text = text

        return txtView2
    }

    /**
     * Draws immediately when the cache is filled; otherwise shows the loading overlay and fetches
     * asynchronously.
     */
    private fun loadSahameEdalat()
    {
        if (globalSahameEdalat != null)
        {
            showSahameEdalat()
            return
        }

        binding.error.root.visibility = View.GONE
        binding.loading.root.visibility = View.VISIBLE
        // Raises the overlay's Z so it draws above the table while the request is in flight.
        ViewCompat.setTranslationZ(binding.loading.root, 10F)

        val api = RetrofitClient.createService(SahameEdalatApi::class.java)
        val call = api.fetchSahameEdalat()
        call.enqueue(object: Callback<SahameEdalatApi.SahameEdalatResult?> {
            override fun onFailure(call: Call<SahameEdalatApi.SahameEdalatResult?>, t: Throwable) {
                // The request can finish after the view is destroyed or the fragment detached, so
                // the error view is only shown while both still exist.
                if (detached || _binding == null)
                    return

                binding.loading.root.visibility = View.GONE
                binding.error.root.visibility = View.VISIBLE
            }

            override fun onResponse(call: Call<SahameEdalatApi.SahameEdalatResult?>, response: Response<SahameEdalatApi.SahameEdalatResult?>) {
                try {
                    val resp = response.body()

                    if (resp != null) {
                        // A non-null body is handed to DispatchRunnable3 with kind 25, the
                        // fragment and the body, posted on the main thread after 100 ms; this
                        // branch does not change the loading or error views itself.
                        Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable3(25, this@SahameEdalatFragment, resp), 100)
                    } else {
                        binding.loading.root.visibility = View.GONE
                        binding.error.root.visibility = View.VISIBLE
                    }
                }
                catch (ex: Exception)
                {

                }
            }
        })
    }

    /**
     * Public entry that redraws the whole table; with no cache it defers to loadSahameEdalat,
     * which only calls back here once the cache is non-null.
     */
    fun showSahameEdalat()
    {
        if (detached || _binding == null)
            return

        if (globalSahameEdalat == null)
        {
            loadSahameEdalat()
            return
        }

        // Header label switches with priceType so the price column matches the value used below.
        if (priceType == 0)
            binding.txtHeaderPrice.text = "آخرین قیمت"
        else
            binding.txtHeaderPrice.text = "قیمت پایانی"

        // Keeps the first child and removes all later ones so redraws, for example after a spinner
        // change, don't append duplicate rows.
        binding.tableGroup.removeViews(1, binding.tableGroup.childCount - 1)
        var allMarketValue : Long = 0
        var allValue : Long = 0
        var allProfit : Long = 0
        for (sahameEdalatItem in globalSahameEdalat!!)
        {
            // Products are computed as Long. Example: count 100, price 1000 and lastTradePrice
            // 1100 give base 100000, market 110000 and profit 10000.
            val définedValue = sahameEdalatItem.price.toLong() * sahameEdalatItem.count
            val currentMarketValue = if (priceType == 0) sahameEdalatItem.lastTradePrice.toLong() * sahameEdalatItem.count else sahameEdalatItem.count * sahameEdalatItem.finalPrice.toLong()
            allMarketValue += currentMarketValue
            allValue += définedValue
            allProfit += (currentMarketValue - définedValue)
        }

        binding.txtValue.text = Helpers.formatNumber(allMarketValue)
        binding.txtProfit.text = Helpers.formatNumber(allProfit)

        var percent = 0f
        if (allValue > 0)
            // With the example totals, 10000/100000*10000 = 1000, so the percent is 10.0. An empty
            // list or zero base leaves 0.
            percent = ((allMarketValue - allValue).toFloat() / allValue * 10000.0f).roundToInt() / 100.0f

        binding.txtProfitPercent.text = "(%" + percent + ')'

        // Color follows the rounded percent, so a profit of 1 on a base of 100000 (0.001%) rounds
        // to 0.0 and shows black even though txtProfit reads 1.
        if (percent > 0) {
            binding.txtProfit.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorGreen))
            binding.txtProfitPercent.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorGreen))
        } else if (percent < 0) {
            binding.txtProfit.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorRed))
            binding.txtProfitPercent.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorRed))
        } else {
            binding.txtProfit.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorTextBlack))
            binding.txtProfitPercent.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorTextBlack))
        }


        // Second pass over the same list in the same order, so rows line up with the totals just
        // computed.
        for ((index, sahameEdalatItem) in globalSahameEdalat!!.withIndex())
        {
            val tlParams1 = TableRow(requireContext())

            val tlParams = TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT
            )

            tlParams1.setPadding(0, Helpers.dpToPx(4), 0, Helpers.dpToPx(4))
            tlParams1.gravity = Gravity.CENTER
            // Even indices, starting with the first data row, get the striped background.
            if (index % 2 == 0) {
                tlParams1.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorTableTradingHistoryRow
                    )
                )
            }

            // Cells are added in column order: market value, price with percent, quantity, then
            // name.
            tlParams1.addView(createTextView(Helpers.formatNumber(if (priceType == 0) sahameEdalatItem.count.toLong() * sahameEdalatItem.lastTradePrice else sahameEdalatItem.count.toLong() * sahameEdalatItem.finalPrice)))
            // price is the reference price here, so each row's percent uses the same base as the
            // totals.
            tlParams1.addView(
                createTextViewPercent(
                    (if (priceType == 0) sahameEdalatItem.lastTradePrice else sahameEdalatItem.finalPrice).toFloat(),
                    sahameEdalatItem.price.toFloat()
                )
            )
            tlParams1.addView(createTextView(Helpers.formatNumber(sahameEdalatItem.count.toLong())))
            tlParams1.addView(createTextView(sahameEdalatItem.name))

            // Each row captures its own item, so a tap reports that row's instrument.
            tlParams1.setOnClickListener(ClickDispatcher3(5, sahameEdalatItem, this))

            binding.tableGroup.addView(tlParams1)
        }

        // Rows are created after onCreateView applied fonts to the root, so the new views need the
        // font applied again.
        Helpers.applyFontToViewGroup(binding.tableGroup, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment returns the root and the host attaches it.
        _binding = FragmentSahameEdalatBinding.inflate(inflater, container, false)
        val root: ConstraintLayout = binding.root

        prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // Read before setSelection so the spinner opens on the stored mode. The position indexes
        // R.array.price_type.
        priceType = prefs.getInt("sahame_edalat_price_type", 0)

        binding.spinnerPriceType.adapter =
            StringSpinnerAdapter(
                requireContext(),
                resources.getStringArray(R.array.price_type)
            )
        binding.spinnerPriceType.setSelection(priceType)

        binding.spinnerPriceType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
               val spinnerValue = binding.spinnerPriceType.selectedItemPosition
                // The spinner can report the already-current position, for example on first layout
                // after setSelection. Returning early avoids a redundant redraw.
                if (spinnerValue == priceType) {
                    return
                }
                priceType = spinnerValue
                // With a filled cache this redraws at once using the new priceType; the preference
                // is saved after the redraw starts.
                loadSahameEdalat()
                prefs.edit().putInt("sahame_edalat_price_type", priceType).apply()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        loadSahameEdalat()

        Helpers.setButtonIcon(requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)
        // Retry goes through the companion's static handler with this fragment.
        binding.error.btnRetry.setOnClickListener{ onRetryClick(this, it) }

        Helpers.applyFontToViewGroup(root, false)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets late callbacks detect the missing view through _binding ==
        // null.
        _binding = null
    }

    override fun onDetach() {
        // Flag is set before super so callbacks see it as soon as detachment begins.
        detached = true;
        super.onDetach()
    }

    companion object {
        // The error view's retry (also run by ClickDispatcher6).
        @JvmStatic
        fun onRetryClick(fragment: SahameEdalatFragment, view: View) {
            // with(fragment) gives access to the private loadSahameEdalat from the companion.
            with(fragment) {
                loadSahameEdalat()
            }
        }

        // A row's tap opens the instrument (also run by ClickDispatcher3 kind 5).
        fun onInstrumentClick(sahameEdalatItem: SahameEdalatApi.SahameEdalatItem, fragment: SahameEdalatFragment, view: View) {
            with(fragment) {
                val bundle = Bundle()
                // The instrument screen receives id as "id" and title as "title".
                bundle.putString("id", sahameEdalatItem.id)
                bundle.putString("title", sahameEdalatItem.title)
                // Navigation uses the fragment's NavController, so it needs the fragment to be
                // attached to a navigation host.
                findNavController().navigate(R.id.navigation_instrument, bundle)
            }
        }
    }
}
