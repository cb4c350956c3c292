package ir.lorritor.bourse.ui.option

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.data.Entry
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.R
import ir.lorritor.bourse.adapters.OptionStockAdapter
import ir.lorritor.bourse.adapters.OptionStrategyAdapter
import ir.lorritor.bourse.calls.OptionApi
import ir.lorritor.bourse.databinding.FragmentOptionStrategyBinding
import java.util.Date
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.round

class OptionStrategyFragment : Fragment() {

    private var _binding: FragmentOptionStrategyBinding? = null
    private lateinit var recyclerView: RecyclerView
    private var viewAdapter: RecyclerView.Adapter<*>? = null
    private lateinit var viewManager: RecyclerView.LayoutManager
    private var detached = false
    private var defaultStrategy = ""
    private var selectAll = true
    private var initTable = false
    private var globalOptionAssistantResult: OptionApi.OptionAssistantResult? = null

    private var globalOptionStocks: ArrayList<OptionApi.OptionStock>? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    private lateinit var recyclerViewStrategy: RecyclerView
    private var viewAdapterStrategy: RecyclerView.Adapter<*>? = null
    private lateinit var viewManagerStrategy: RecyclerView.LayoutManager

    private fun showOptionStocks(optionStocks: ArrayList<OptionApi.OptionStock>) {
        // Results can arrive after the view is destroyed or the fragment is detached. Touching
        // binding then would throw.
        if (detached || _binding == null) {
            return
        }

        viewAdapter = OptionStockAdapter(optionStocks)

        recyclerView.adapter = viewAdapter

        if (optionStocks.isEmpty()) {
            binding.txtEmpty.visibility = View.VISIBLE
        } else {
            binding.txtEmpty.visibility = View.GONE
        }
    }

    private fun showStrategies(
        stocks: ArrayList<String>,
        strategies: ArrayList<String>
    ) {
        if (detached || _binding == null) {
            return
        }

        // INVISIBLE keeps the stock grid's space in the layout while the strategy list is shown.
        binding.recyclerStocks.visibility = View.INVISIBLE
        binding.recyclerStrategies.visibility = View.VISIBLE
        viewManagerStrategy = LinearLayoutManager(context)

        recyclerViewStrategy = binding.recyclerStrategies.apply {
            setHasFixedSize(true)
            layoutManager = viewManagerStrategy
        }

        viewAdapterStrategy = OptionStrategyAdapter(
            strategies
        ) { selectStrategy(it) }

        recyclerViewStrategy.adapter = viewAdapterStrategy
    }

    fun getEndDate(date: Long): String {
        val endDate = Date(date * 1000)
        val format = Helpers.Factory.formatDate(endDate, "Y/m/d")

        return format
    }


    /**
     * Date is in epoch seconds and 86400000 is milliseconds per day. Ceil counts a partial day as
     * a whole one: 36 hours ahead gives 1.5, so 2. A date less than a day past gives 0.
     */
    fun getDiffDay(date: Long): Int {
        return ceil(((date * 1000 - AppState.getServerClock().getTime()) / 86400000f))
            .toInt()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentOptionStrategyBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // A missing argument becomes empty, and empty leaves the action bar title unchanged.
        defaultStrategy = requireArguments().getString("strategy", "")

        if (defaultStrategy.isNotEmpty()) {
            val actionBar = (activity as? MainActivity)?.supportActionBar
            actionBar?.title = requireArguments().getString("title", "")
        }

        viewManager = GridLayoutManager(context, 3)

        recyclerView = binding.recyclerStocks.apply {
            setHasFixedSize(true)
            layoutManager = viewManager
        }

        selectAll = requireArguments().getBoolean("select_all", true)

        Helpers.Factory.setButtonIcon(
            requireContext(),
            binding.error.btnRetry,
            R.drawable.ic_refresh_black_24dp
        )

        binding.error.btnRetry.setOnClickListener {
            loadOptionStocks()
        }

        // The fragment instance keeps this result when only its view is recreated. The table is
        // then rebuilt from it instead of reloading, and it is cleared first so rows are not added
        // twice.
        if (globalOptionAssistantResult != null) {
            initTable = false
            binding.tableSortableWarrant.clearRows()
            binding.tableSortableWarrant.removeAllViewTags()
            showOptionAssistant()
            binding.recyclerStocks.visibility = View.INVISIBLE
            binding.recyclerStrategies.visibility = View.INVISIBLE
            binding.tableSortableWarrant.visibility = View.VISIBLE

            binding.btnNext.visibility = View.GONE
            binding.btnSelectAll.visibility = View.GONE
            binding.btnPrevious.visibility = View.VISIBLE
        } else {
            loadOptionStocks()
            if (!selectAll) {
                binding.btnSelectAll.visibility = View.GONE
            }
        }

        binding.btnNext.setOnClickListener {
            selectStrategy(defaultStrategy)
        }

        binding.btnSelectAll.setOnClickListener {
            selectStrategy(null)
        }

        binding.btnPrevious.setOnClickListener {
            binding.btnNext.visibility = View.GONE
            binding.btnSelectAll.visibility = View.GONE

            binding.error.respErrorLayout.visibility = View.GONE
            binding.recyclerStocks.visibility = View.INVISIBLE
            binding.recyclerStrategies.visibility = View.VISIBLE
            binding.tableSortableWarrant.visibility = View.GONE
        }

        Helpers.Factory.applyRootStyle(root, false)

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        // Set before super so pending callbacks stop updating the UI.
        detached = true
        super.onDetach()
    }

    /**
     * Replaces the contents of entries in place, sorted by x, so callers holding the list see the
     * filled result. Lists with fewer than two points are left unsorted and unchanged.
     * maxPointsPerSegment must be positive.
     */
    fun fillIntermediatePointsOptimized(
        entries: MutableList<Entry>,
        maxPointsPerSegment: Int = 10
    ) {
        if (entries.size < 2) return

        // اطمینان از مرتب بودن لیست (فقط در صورت لزوم)
        if (entries.size > 1) entries.sortBy { it.x }

        val result = ArrayList<Entry>()

        for (i in 0 until entries.size - 1) {
            val current = entries[i]
            val next = entries[i + 1]

            result.add(current)

            val dx = abs(next.x - current.x).toInt()
            if (dx > 1) {
                // Integer division can leave more points than maxPointsPerSegment. A gap of 25
                // gives step 2, so 12 points at x+2 through x+24.
                val step = max(1, dx / maxPointsPerSegment)
                var x = current.x.toInt() + step
                while (x < next.x) {
                    // محاسبه y با استفاده از تابع mathematics
                    val y = findYFromPoints(
                        current.x.toInt(),
                        next.x.toInt(),
                        current.y.toInt(),
                        next.y.toInt(),
                        x
                    )
                    result.add(Entry(x.toFloat(), y.toFloat()))
                    x += step
                }
            }
        }

        // The loop stops before the last entry, so it is added here.
        result.add(entries.last())

        // جایگزین کردن لیست اصلی
        entries.clear()
        entries.addAll(result)
    }

    fun openInstrument(name: String?) {
        val args = Bundle()

        args.putString("id", "")
        args.putString("title", name)

        findNavController().navigate(R.id.navigation_instrument, args)
    }

    fun getBaseStockName(baseStockId: String): String {
        // Gives "-" when stocks are not loaded yet or the id is unknown.
        return globalOptionStocks?.find { it.id == baseStockId }?.name ?: "-"
    }

    /**
     * Rounds to the nearest 10, with ties going to the even tens. 47.6 becomes 48, then 4.8, then
     * 50. 45 becomes 4.5, which rounds to 4, so 40.
     */
    fun roundToFirstTrailingZero(value: Float): Int {
        return round(round(value).toInt() / 10.0f).toInt() * 10
    }
}
