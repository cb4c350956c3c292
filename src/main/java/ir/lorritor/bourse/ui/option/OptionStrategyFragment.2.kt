/*
 * Shows option-strategy tables for one base asset and keeps them in step with the chip filters and
 * with the base index chosen in the host activity. When the view is created, the chips are set up
 * first and the activity's selected-base LiveData is observed last. Each non-null index loads the
 * base through the view model, shows its header fields and starts analysis. The show*Data methods
 * turn the selected market chip into a long/short flag and a day count before calling the view
 * model. The init*View methods clear table containers and refill them from the top* fields and
 * optionAssistantStrategyArray; rows open a chart dialog whose result picks a chart fragment.
 * Shared state is optionBase (the gate for every strategy call), isLong and the top* fields.
 */
package ir.lorritor.bourse.ui.option

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.calls.OptionApi.OptionAssistantStrategyBuyPut
import ir.lorritor.bourse.calls.OptionApi.OptionAssistantStrategyCovered
import ir.lorritor.bourse.calls.OptionApi.OptionAssistantStrategySpread
import ir.lorritor.bourse.calls.OptionApi.OptionAssistantStrategyStraddle
import ir.lorritor.bourse.calls.OptionApi.OptionAssistantStrategyStrangle
import ir.lorritor.bourse.databinding.OptionStrategyFragmentBinding
import kotlin.math.roundToInt

// createLastDayRow, createLeverageRow, createMarriedRow, createSpreadRow, createStraddleRow and
// createStrangleRow stand in OptionStrategyFragment.kt.
class OptionStrategyFragment : Fragment() {

    /**
     * Navigation arguments; only baseId is read, when a base index arrives in initObservers.
     */
    private val args: OptionStrategyFragmentArgs by navArgs()
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: OptionStrategyFragmentBinding? = null
    /**
     * Throws if used while _binding is null, so binding access must stay inside the view's
     * lifetime.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to this fragment, so it survives view recreation but not removal of the fragment.
     */
    private val viewModel: OptionStrategyViewModel by viewModels()

    /**
     * Long/short side, written by the show*Data methods from the market chip and read by the
     * market chip listener to sign the offset passed to performStrategy.
     */
    var isLong = true

    // OPTION ASSISTANT
    private var optionBase: OptionObjBase? = null
    /**
     * Rows that the init*View methods append after the top rows. Row i's click opens entry i of
     * the list passed to that method, so the list must have at least as many entries as this array
     * has rows.
     */
    private var optionAssistantStrategyArray: ArrayList<TableRow> =
        ArrayList()
    /**
     * Each top* field holds one item drawn by the init*Strategies methods; a null field makes that
     * method skip its row, leaving the container empty after clearing.
     */
    private var topSingleBSidePut: OptionAssistantStrategyBuyPut? = null
    private var topSingleBSideCall: OptionAssistantStrategyBuyPut? = null
    private var topSingleBearCall: OptionAssistantStrategyBuyPut? = null

    private var topSingleSSideCall: OptionAssistantStrategyBuyPut? = null

    private var topSingleSSidePut: OptionAssistantStrategyBuyPut? = null
    private var topSingleBullCall: OptionAssistantStrategyBuyPut? = null

    /**
     * Married and covered rows share the OptionAssistantStrategyCovered type; only the slot used
     * in showOptionStrategyChartDialog tells them apart.
     */
    private var topMarriedPut: OptionAssistantStrategyCovered? = null
    private var topCovered: OptionAssistantStrategyCovered? = null
    private var topBearPutSpread: OptionAssistantStrategySpread? = null
    private var topStrangleBuy: OptionAssistantStrategyStrangle? = null
    private var topStrangleSmall: OptionAssistantStrategyStrangle? = null
    private var topStrangleBigSell: OptionAssistantStrategyStrangle? = null
    private var topStrangleBigBuy: OptionAssistantStrategyStrangle? = null
    private var topStraddleBuy: OptionAssistantStrategyStraddle? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = OptionStrategyFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Chip selections are set before observers run, so the first base index handled already
        // sees the default market position 3.
        initializeFilter()
        initData()
        // Registered last, as the observer can fire as soon as the view lifecycle is active and
        // then reads args and the chips.
        initObservers()
    }

    private fun initializeFilter() {

        // Position 3 is preselected because the listener and the show*Data methods subtract 3 from
        // it, making it the zero offset.
        binding.chipsMarket.register()
        binding.chipsMarket.setSelectedChips(arrayListOf(3))
        binding.chipsMarket.setChipClickListener(object : ChipsSelectionLayout.OnChipClickListener {
            override fun onClick(chip: Chip, position: Int) {
                Log.d("FragmentInitDebug", position.toString())
                // Offset is (position - 3) with the sign flipped when isLong is false; e.g.
                // position 5 gives 2 when long and -2 when short, and position 3 gives 0 either
                // way. Clicks before a base has loaded are ignored.
                optionBase?.let { viewModel.performStrategy(false, ((if (isLong) 1 else -1) * (position - 3))) }
            }

        })

        binding.chipsBaseType.register()
        // Base type defaults to the first chip; clicks only forward the position to the activity,
        // which reports back through selectedBaseIndexFlowLiveData.
        binding.chipsBaseType.setSelectedChips(arrayListOf(0))
        binding.chipsBaseType.setChipClickListener(object : ChipsSelectionLayout.OnChipClickListener {
            override fun onClick(chip: Chip, position: Int) {
                (activity as MainActivity).setSelectedBaseIndex(position)
            }

        })

    }

    private fun initData() {
    }

    /**
     * Tied to viewLifecycleOwner so no update reaches a destroyed binding. Null indexes are
     * ignored.
     */
    private fun initObservers() {
        (activity as MainActivity).selectedBaseIndexFlowLiveData.observe(
            viewLifecycleOwner
        ) { index ->
            if (index != null) {
                index.let { it1 ->
                    initBaseData(args.baseId, it1)
                    // Set after initBaseData returns, so viewModel.index still holds the previous
                    // index while that load runs.
                    viewModel.index = it1
                }


            }
        }
    }

    /**
     * Does nothing unless both baseId and type are non-null.
     */
    fun initBaseData(baseId: Int?, type: Int?) {
        if (baseId != null && type != null) {
            binding.loadStateView.success()
            // Uses only the first element returned; an empty result makes getOrNull yield null and
            // the !! below throw.
            viewModel.baseData(baseId, type).getOrNull(0).let { optionBaseObj ->
                optionBase = optionBaseObj!!
                showBaseData(optionBaseObj)
                viewModel.putBaseData(optionBaseObj)
                // putBaseData is always called before analyzeBase in this path.
                viewModel.analyzeBase()
            }
        }
    }

    /**
     * Fills the header from one base: a clickable name, an optional volatility row and the last
     * price.
     */
    private fun showBaseData(optionBaseObj: OptionObjBase) {

        binding.txtBaseStockName.text = "${optionBaseObj.baseStockName}"
        binding.txtBaseStockName.setOnClickListener {
            openInstrument(optionBaseObj.baseStockName)
        }
        // The volatility row is hidden when the value is missing rather than showing a
        // placeholder.
        if (optionBaseObj.historicalVolatility != null) {
            binding.volatilityLl.visibility = View.VISIBLE
            // Scaled by 1000 and shown with one decimal, e.g. 0.0234 becomes "23.4".
            binding.txtVolatility.text =
                String.format("%.1f", optionBaseObj.historicalVolatility * 1000)
        } else {
            binding.volatilityLl.visibility = View.GONE
        }

        // Requires lastPrice to be non-null; a null value throws here.
        binding.txtLastPriceValue.text =
            Helpers.formatNumber(optionBaseObj.lastPrice!!)
    }

    /**
     * Only forwards to the view model once a base has loaded; otherwise the call is dropped
     * silently.
     */
    fun strategyBuyPutCall(isLong: Boolean, date: Int) {
        if (optionBase != null) {
            binding.loadStateView.success()
            viewModel.strategyBuyPutCall(isLong, date)
        }
    }

    /**
     * Maps the market chip (position - 3) to side and days: 0 → long 29, -1 → long 15, -2 → long
     * 8, +1 → short 15, +2 → short 29, +3 → short 92.
     */
    fun showBuyData() {
        // The progress bar is shown even if baseStockId is null and nothing is requested.
        binding.linearProgressIndicator.visibility = View.VISIBLE
        optionBase?.baseStockId?.let { baseStockId ->  // For Buy View
            var date = 1
            // Any other offset, such as -3 from position 0, leaves isLong unchanged and keeps date
            // at 1.
            when (binding.chipsMarket.getSelectedChipPosition() - 3) {
                (0) -> {
                    this.isLong = true
                    date = 29
                }

                (-1) -> {
                    this.isLong = true
                    date = 15
                }

                (-2) -> {
                    this.isLong = true
                    date = 8
                }

                (+1) -> {
                    this.isLong = false
                    date = 15
                }

                (+2) -> {
                    this.isLong = false
                    date = 29
                }

                (+3) -> {
                    this.isLong = false
                    date = 92
                }
            }
            // Passes the isLong field just set above, not a parameter.
            strategyBuyPutCall(
                isLong,
                date
            )

        }
    }

    /**
     * Same offset mapping as showBuyData; the only difference is that an unmatched offset sends a
     * date of 0 instead of 1.
     */
    fun showSellData() {
        binding.linearProgressIndicator.visibility = View.VISIBLE
        optionBase?.baseStockId?.let { baseStockId ->
            var date = 0
            when (binding.chipsMarket.getSelectedChipPosition() - 3) {
                (0) -> {
                    this.isLong = true
                    date = 29
                }

                (-1) -> {
                    this.isLong = true
                    date = 15
                }

                (-2) -> {
                    this.isLong = true
                    date = 8
                }

                (+1) -> {
                    this.isLong = false
                    date = 15
                }

                (+2) -> {
                    this.isLong = false
                    date = 29
                }

                (+3) -> {
                    this.isLong = false
                    date = 92
                }
            }
            strategyBuyPutCall(
                isLong,
                date
            )
        }
    }

    /**
     * Requests hedge data by base id. Offsets -3..0 are long with 0, 2, 5 and 15 days; +1 and +2
     * are short with 15 and 29 days. Offset +3 sets nothing and makes no request.
     */
    fun showHedgeData() {
        binding.linearProgressIndicator.visibility = View.VISIBLE
        optionBase?.baseStockId?.let { baseId ->
            when (binding.chipsMarket.getSelectedChipPosition() - 3) {
                (0) -> {
                    this.isLong = true 
                    // This overload takes the base id; the side is only kept in the isLong field
                    // and is not passed.
                    viewModel.strategyHedge(baseId, 15, true)
                }

                (-1) -> {
                    this.isLong = true
                    viewModel.strategyHedge(baseId, 5, true)
                }

                (-2) -> {
                    this.isLong = true
                    viewModel.strategyHedge(baseId, 2, true)
                }

                (-3) -> {
                    this.isLong = true
                    viewModel.strategyHedge(baseId, 0, true)
                }

                (+1) -> {
                    this.isLong = false
                    viewModel.strategyHedge(baseId, 15, true)
                }

                (+2) -> {
                    this.isLong = false
                    viewModel.strategyHedge(baseId, 29, true)
                }


            }
        }
    }

    /**
     * Uses a different view-model overload from showHedgeData, one that takes the side instead of
     * a base id; daysToEnd defaults to 15.
     */
    fun strategyHedge(isLong: Boolean, daysToEnd: Int = 15, isClose: Boolean) {
        if (optionBase != null) {
            binding.loadStateView.success()

            viewModel.strategyHedge(isLong, daysToEnd, isClose)
        }
    }

    /**
     * Defaults to 29 days and sends no side.
     */
    fun strategySpread(daysToEnd: Int = 29, isClose: Boolean) {
        if (optionBase != null) {
            binding.loadStateView.success()

            viewModel.strategySpread(daysToEnd, isClose)
        }
    }

    fun strategyStraddle(isLong: Boolean, daysToEnd: Int = 29) {
        if (optionBase != null) {
            binding.loadStateView.success()

            viewModel.strategyStraddle(isLong, daysToEnd)
        }
    }

    /**
     * Unlike the other wrappers, it shows the progress bar before checking optionBase, so the bar
     * appears even when no request is sent.
     */
    fun strategyStrangle(isLong: Boolean, daysToEnd: Int) {
        binding.linearProgressIndicator.visibility = View.VISIBLE
        if (optionBase != null) {
            binding.loadStateView.success()

            viewModel.strategyStrangle(isLong, daysToEnd)
        }
    }

    /**
     * Pairs each top field with its container by this code, not by name; e.g. topSingleBSideCall
     * fills strategyBearCall and topSingleBullCall fills strategyLongPut.
     */
    private fun initSingleBuyStrategies() {

        topSingleBSideCall?.let {
            createBearCallRow(binding.strategyBearCall, "خرید کال", it)
        }

        topSingleBearCall?.let {
            createBullCallRow(binding.strategyBullCall, "خرید کال", it)
        }

        topSingleSSideCall?.let {
            createTableDataBuy(binding.singleCallBSideRow, it)
        }

        topSingleSSidePut?.let {
            createTableDataBuy(binding.singleCallSSideRow, it)
        }

        topSingleBSidePut?.let {
            createLastDayRow(binding.singleCallLeverageRow, "خرید پوت", it)
        }

        topSingleBullCall?.let {
            createLeverageRow(binding.strategyLongPut, "خرید پوت", it)
        }
    }

    /**
     * Draws the married put, covered and vertical put spread rows, each only when its field is
     * set.
     */
    private fun initSingleSellStrategies() {

        topMarriedPut?.let {

            createMarriedRow(binding.strategyMarriedPut, "پوت متعارف", it)
        }

        topCovered?.let {

            createTableDataCovered(binding.strategyCovered, it)
        }

        topBearPutSpread?.let {

            createSpreadRow(binding.strategyVerticalSpreadS, "اسپرد عمودی فروش پوت", it)
        }
    }

    /**
     * Only the straddle buy row has a source field; other straddle containers are filled
     * elsewhere.
     */
    private fun initLongStraddleStrategies() {

        topStraddleBuy?.let { straddle ->
            createStraddleRow(binding.strategyLongStraddle, "استرادل فروش", straddle)
        }


    }

    /**
     * Two long-strangle rows go into different containers: the big-buy row into
     * strategyLongStrangle and the small row into strategyLongStrangleRow.
     */
    private fun initLongStrangleStrategies() {

        topStrangleBigBuy?.let {
            createStrangleRow( binding.strategyLongStrangle, "استرنگل کم ریسک خرید", it)
        }

        topStrangleSmall?.let {
            createStrangleRow( binding.strategyLongStrangleRow, "استرنگل پر بازده خرید", it)
        }
    }

    /**
     * The big-sell and buy fields fill the two short-strangle containers.
     */
    private fun initShortStrangleStrategies() {

        topStrangleBigSell?.let {
            createStrangleRow( binding.strategySortStrangleSellLittle, "استرنگل کم ریسک فروش", it)
        }
        topStrangleBuy?.let {
            createStrangleRow(binding.strategyShortStrangleRow, "استرنگل با ریسک بالا فروش", it)
        }
    }

    /**
     * Order matters: clearView empties strategyShortStrangle first, then the top rows are drawn
     * and the array rows appended after them.
     */
    private fun initShortStrangleView(strangleShort: ArrayList<OptionAssistantStrategyStrangle>) {
        clearView()
        initShortStrangleStrategies()

         // Row index doubles as the list index, so row i opens strangleShort[i] in the strangle
         // slot of the dialog.
         optionAssistantStrategyArray.forEachIndexed { index, tableRow ->
             binding.strategyShortStrangle.addView(tableRow.also {
                 it.setOnClickListener {
                     showOptionStrategyChartDialog(
                         null,
                         null,
                         null,
                         null,
                         strangleShort[index],
                         null
                     )
                 }
             })
         }
    }


    /**
     * Empties the containers the init*View methods refill. It does not clear singleCallSSideRow,
     * strategyShortStraddle or strategySortStrangleSell, which clearAllView does.
     */
    private fun clearView() {
        binding.strategyShortStrangle.removeAllViews()
        binding.strategyShortStrangle2.removeAllViews()
        binding.strategySortStrangleSellLittle.removeAllViews()
        binding.strategyShortStrangleRow.removeAllViews()
        binding.strategyLongStrangle.removeAllViews()
        binding.strategyLongStrangleRow.removeAllViews()
        binding.strategyLongPut.removeAllViews()
        binding.strategyCovered.removeAllViews()
        binding.strategyMarriedPut.removeAllViews()
        binding.strategyBearCall.removeAllViews()
        binding.strategyBullCall.removeAllViews()
        binding.singleCallBSideRow.removeAllViews()
        binding.strategyVerticalSpreadS.removeAllViews()
        binding.strategyLongStraddle.removeAllViews()
        binding.strategyLongStraddleRow.removeAllViews()
        binding.strategySortStraddleRow.removeAllViews()
    }


    /**
     * Same flow as initShortStrangleView, but rows go into strategyLongStrangle and open
     * strangleLong[index].
     */
    private fun initLongStrangleView(strangleLong: ArrayList<OptionAssistantStrategyStrangle>) {
        clearView()
        initLongStrangleStrategies()

        optionAssistantStrategyArray.forEachIndexed { index, tableRow ->
            binding.strategyLongStrangle.addView(tableRow.also {
                it.setOnClickListener {
                    showOptionStrategyChartDialog(
                        null,
                        null,
                        null,
                        null,
                        strangleLong[index],
                        null
                    )
                }
            })
        }
    }

    /**
     * The clear-and-draw pass runs once per list element; each pass clears first, so only the rows
     * from the last pass remain. An empty list leaves every container as it was.
     */
    private fun initLongStraddleView(straddleLong: ArrayList<OptionAssistantStrategyStraddle>) {
        straddleLong.forEachIndexed { index, straddle ->
            clearView()
            initLongStraddleStrategies()

            // This index shadows the outer one; each row i opens straddleLong[i] in the straddle
            // slot.
            optionAssistantStrategyArray.forEachIndexed { index, i ->
                binding.strategyLongStraddleRow.addView(i.also {
                    it.setOnClickListener {
                        showOptionStrategyChartDialog(
                            null,
                            null,
                            null,
                            straddleLong[index],
                            null,
                            null
                        )
                    }
                })
            }
        }

        // The load-state error action retries through showStraddleData(true).
        binding.loadStateView.setOnErrorAction {
            showStraddleData(true)
        }
    }

    private fun initCoveredView(coveredCallArray: ArrayList<OptionAssistantStrategyCovered>) {
        // clearAllView does not touch strategyCovered, so that container is cleared separately
        // before initSingleSellStrategies draws into it.
        clearAllView()
        binding.strategyCovered.removeAllViews()
        initSingleSellStrategies()

        // The observer is tied to viewLifecycleOwner. On every emission it refills
        // singleCallBSideRow with one row per item.
        viewModel.sortedCoveredLiveData.removeObservers(viewLifecycleOwner)
        // removeObservers above drops every earlier observer this owner registered on this
        // LiveData, so repeated calls leave a single observer.
        viewModel.sortedCoveredLiveData.observe(viewLifecycleOwner) { sortedCovered ->
            binding.singleCallBSideRow.removeAllViews()
            sortedCovered.forEach {
                // Each covered item is drawn with createMarriedRow and the same label.
                createMarriedRow(binding.singleCallBSideRow, "پوشش داده شده - متعارف", it)
            }
        }
    }

    /**
     * Empties a wider set than clearView, including singleCallSSideRow, strategyShortStraddle and
     * strategySortStrangleSell. It leaves strategyCovered, strategyLongStraddleRow and
     * strategySortStraddleRow untouched. Repeated calls on a container that is already empty have
     * no further effect.
     */
    private fun clearAllView() {
        binding.strategyShortStrangle.removeAllViews()
        binding.strategyShortStraddle.removeAllViews()
        binding.strategySortStrangleSellLittle.removeAllViews()
        binding.strategySortStrangleSell.removeAllViews()
        binding.strategyLongStraddle.removeAllViews()
        binding.strategyShortStraddle.removeAllViews()
        binding.strategyLongPut.removeAllViews()
        binding.singleCallBSideRow.removeAllViews()
        binding.strategyVerticalSpreadS.removeAllViews()
        binding.singleCallBSideRow.removeAllViews()
        binding.singleCallSSideRow.removeAllViews()
        binding.strategyMarriedPut.removeAllViews()
        binding.strategyLongStraddle.removeAllViews()
        binding.strategyShortStraddle.removeAllViews()
        binding.strategyShortStrangle.removeAllViews()
        binding.strategyShortStrangle2.removeAllViews()
        binding.strategySortStrangleSellLittle.removeAllViews()
        binding.strategyShortStrangleRow.removeAllViews()
        binding.strategyLongStrangle.removeAllViews()
        binding.strategyLongStrangleRow.removeAllViews()
        binding.strategyBullCall.removeAllViews()
        binding.strategyBearCall.removeAllViews()
    }

    /**
     * Draws the single sell rows and sets the error retry to showSaleData.
     */
    private fun initSaleView(putSingleArray: ArrayList<OptionAssistantStrategyBuyPut>) {
        clearView()
        initSingleSellStrategies()

        binding.loadStateView.setOnErrorAction {
            showSaleData()
        }
        // An empty listener makes the view clickable but does nothing.
        binding.viewTopStrategy.setOnClickListener {
        }
    }

    /**
     * Redraws the single buy rows only from the top* fields.
     */
    private fun initBuyView(callSingleArray: ArrayList<OptionAssistantStrategyBuyPut>) {
        clearView()
        initSingleBuyStrategies()
    }


    /**
     * Builds a centered label with 8dp/4dp padding. The colour resource is resolved with a null
     * theme, so theme-dependent colours are not applied.
     */
    private fun createTextView(
        text: String, @ColorRes textColorResourceId: Int = R.color.txtColorBlack
    ): TextView {
        return TextView(requireContext()).apply {
            this.text = text
            this.gravity = Gravity.CENTER
            this.setTextColor(ResourcesCompat.getColor(context.resources, textColorResourceId, null))
            this.setPaddingRelative(8.dp, 4.dp, 8.dp, 4.dp)
        }
    }

    /**
     * Two stacked lines: the formatted price, then the percent in parentheses with one decimal,
     * e.g. 12.345 gives "(12.3%)". The inner paddings leave no gap between the lines.
     */
    private fun createTextViewPercent(price: Int, pricePercent: Double): LinearLayout {
        return LinearLayout(requireContext()).apply {

            orientation = LinearLayout.VERTICAL
            isBaselineAligned = true
            gravity = Gravity.CENTER

            addView(
                TextView(context).apply {
                    text = Helpers.formatNumber(price)
                    setTextColor(
                        ResourcesCompat.getColor(context.resources, R.color.textPrimaryColor, null)
                    )
                    setPaddingRelative(8.dp, 4.dp, 8.dp, 0.dp)
                }
            )
            addView(
                TextView(context).apply {
                    // %% prints a literal percent sign after the number.
                    text = String.format("(%.1f%%)", pricePercent)
                    setTextColor(ResourcesCompat.getColor(context.resources, R.color.textSecondaryColor, null))
                    setPaddingRelative(8.dp, 0.dp, 8.dp, 4.dp)
                }
            )
        }
    }

    /**
     * Stacks the stock name in blue over its formatted price.
     */
    private fun createTextViewStock(stock: String, price: Int): LinearLayout {
        return LinearLayout(requireContext()).apply {

            orientation = LinearLayout.VERTICAL
            isBaselineAligned = true
            gravity = Gravity.CENTER

            addView(
                TextView(context).apply {
                    text = stock
                    setTextColor(
                        ResourcesCompat.getColor(context.resources, R.color.newUIBlue, null)
                    )
                    setPaddingRelative(8.dp, 4.dp, 8.dp, 0.dp)
                }
            )
            addView(
                TextView(context).apply {
                    text = Helpers.formatNumber(price)
                    setTextColor(ResourcesCompat.getColor(context.resources, R.color.textSecondaryColor, null))
                    setPaddingRelative(8.dp, 0.dp, 8.dp, 4.dp)
                }
            )
        }
    }

    /**
     * 1 gives an up cell and -1 a down cell, each with empty text, so only the background and
     * colour show the direction; any other value shows "-".
     */
    private fun createViewMarket(direction: Int): TextView =
        when (direction) {
            1 -> {
                createTextView("", R.color.markupColor).apply {
                    this.setBackgroundResource(R.drawable.markup_square_horizontal)
                }
            }

            -1 -> {
                createTextView("", R.color.markdownColor).apply {
                    this.setBackgroundResource(R.drawable.markdown_square_horizontal)
                }
            }

            else -> {
                createTextView("-")
            }

        }

    /**
     * Levels 1–4 all show the same risk icon string on risk_square and differ only by colour, with
     * 2 and 3 drawn alike; any other level shows "-".
     */
    private fun createViewRisk(risk: Int): TextView =
        when (risk) {
            (1) -> {
                createTextView(
                    resources.getString(R.string.fa_flat_risk), R.color.colorPrimaryLight
                ).apply {
                    this.background = ContextCompat.getDrawable(this.context, R.drawable.risk_square)
                }
            }

            (2) -> {
                createTextView(
                    resources.getString(R.string.fa_flat_risk), R.color.markdownColor
                ).apply {
                    this.background =
                        ContextCompat.getDrawable(this.context, R.drawable.risk_square)
                }
            }

            (3) -> {
                createTextView(
                    resources.getString(R.string.fa_flat_risk), R.color.markdownColor
                ).apply {
                    this.background =
                        ContextCompat.getDrawable(this.context, R.drawable.risk_square)
                }
            }

            (4) -> {
                createTextView(
                    resources.getString(R.string.fa_flat_risk), R.color.deepRedColor
                ).apply {
                    this.background =
                        ContextCompat.getDrawable(this.context, R.drawable.risk_square)
                }
            }
            else -> {
                createTextView("-")
            }

        }

    /**
     * Minimum width is 24dp so small icons stay tappable; the tint makes every icon colorPrimary
     * whatever the drawable's own colour.
     */
    private fun createImageView(resource: Int, listener: View.OnClickListener
    ): ImageView {
        return ImageView(requireContext()).apply {
            this.minimumWidth = 24.dp
            this.scaleType = ImageView.ScaleType.FIT_CENTER
            this.setImageResource(resource)
            this.setOnClickListener(listener)
            this.imageTintList = ColorStateList.valueOf(context.color(R.color.colorPrimary))
        }
    }

    /**
     * Inflates with attachToRoot false so the row gets layout params from targetLayout, then
     * appends it explicitly at the end.
     */
    private fun createTableDataBuy(
        targetLayout: ViewGroup,
        singleBSideCall: OptionAssistantStrategyBuyPut
    ) {

        singleBSideCall.percentDif(
            singleBSideCall.optionValue?.strikeValue,
            singleBSideCall.optionValue?.spotPriceValue
        )

        val tableDataBuySellBCall = layoutInflater.inflate(
            R.layout.table_row_buy_call, targetLayout, false
        )

        targetLayout.addView(tableDataBuySellBCall)


    }

    private fun createTableDataCovered(
        targetLayout: TableLayout,
        covered: OptionAssistantStrategyCovered
    ) {
        // Same inflate-then-add pattern; the row is appended only after all its fields and
        // listeners are set.
        val newRow = layoutInflater.inflate(
            R.layout.row_option_strategy_covered, targetLayout, false
        )
        val txtSymbol: TextView = newRow.findViewById(R.id.txt_symbol)
        val txtStockPrice: TextView = newRow.findViewById(R.id.txt_stock_price)
        val txtCallPrice: TextView = newRow.findViewById(R.id.txt_call_price)
        val txtCost: TextView = newRow.findViewById(R.id.txt_cost)
        val txtMaxProfit: TextView = newRow.findViewById(R.id.txt_max_profit)

        val txtToDate: TextView = newRow.findViewById(R.id.txt_todate)

        val txtVolume: TextView = newRow.findViewById(R.id.txt_volume)
        val txtPriceBreak: TextView = newRow.findViewById(R.id.txt_price_break)


        val chartView: ImageView = newRow.findViewById(R.id.chart_view)


        txtSymbol.text = covered.optionValue.symbolValue
        // The spot price is the base for both percentage lines below.
        val spotPrice = covered.optionValue.spotPriceValue
        txtStockPrice.text = Helpers.formatNumber(spotPrice)
        txtCallPrice.text = Helpers.formatNumber(covered.premiumValue)

        // Two lines: days remaining, then the end date. When endDateValue is null, both arguments
        // are null and each line prints "null".
        txtToDate.text =
            String.format(
                "%d\n%s",
                covered.optionValue.endDateValue?.let { getDiffDay(it) },
                covered.optionValue.endDateValue?.let {
                    getEndDate(
                        it
                    )
                })
        // Value over its percentDif against spot with one decimal, e.g. "1,200\n(4.5%)"; the
        // break-even line below follows the same pattern.
        txtMaxProfit.text = String.format(
            "%s\n(%.1f%%)",
            Helpers.formatNumber(covered.maxProfitValue),
            covered.percentDif(
                covered.maxProfitValue,
                spotPrice
            )
        )

        txtCost.text = Helpers.formatNumber(covered.costValue)

        txtPriceBreak.text = String.format(
            "%s\n(%.1f%%)",
            Helpers.formatNumber(covered.priceBreakEvenPointValue),
            covered.percentDif(
                covered.priceBreakEvenPointValue,
                spotPrice
            )
        )
        txtVolume.text = String.format("%d", covered.volumeValue)


        // The row and its chart icon both open the dialog with this item in the covered slot.
        newRow.setOnClickListener {
            showOptionStrategyChartDialog(
                null,
                covered,
                null,
                null,
                null,
                null
            )
        }
        chartView.setOnClickListener {
            showOptionStrategyChartDialog(
                null,
                covered,
                null,
                null,
                null,
                null
            )
        }
        targetLayout.addView(newRow)
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding reference is dropped here to release
        // the view tree.
        _binding = null
    }

    /**
     * A null name does nothing; otherwise it opens OtherActivity with "-2" as ID and the name as
     * extras.
     */
    fun openInstrument(name: String?) {
        name?.let {
            requireContext().startActivity(
                Intent(requireContext(), OtherActivity::class.java).putExtra("ID", "-2")
                    .putExtra("Name", it)
            )
        }
    }


    /**
     * Each extra fills one positional slot. Callers here set only one, and the dialog result
     * decides which slot is passed on.
     */
    private fun showOptionStrategyChartDialog(
        spreadExtra: OptionAssistantStrategySpread? = null,
        coveredExtra: OptionAssistantStrategyCovered? = null,
        marriedExtra: OptionAssistantStrategyCovered? = null,
        straddleExtra: OptionAssistantStrategyStraddle? = null,
        strangleExtra: OptionAssistantStrategyStrangle? = null,
        buyPutExtra: OptionAssistantStrategyBuyPut? = null,
    ) {

        val dialog = OptionStrategyChartDialog()

        dialog.onDialogResultListener =
            object : OptionStrategyChartDialog.OnDialogResultListener {
                override fun onResult(id: Int) {
                    when (id) {
                        // Result 0 calls strategySingle with the buy/put option type, defaulting
                        // to false, and its leverage, which may be null.
                        0 -> strategySingle(
                            buyPutExtra?.optionType ?: false,
                            buyPutExtra?.leverageValue
                        )

                        // Results 11–14 and 19 each build an OptionStrategyChartFragment carrying
                        // only the matching extra plus the result id, and call setTargetFragment
                        // with it and request code 0.
                        11 -> setTargetFragment(
                            OptionStrategyChartFragment(
                                spreadExtra,
                                null,
                                null,
                                null,
                                null,
                                id
                            ), 0
                        )

                        12 -> setTargetFragment(
                            OptionStrategyChartFragment(
                                null,
                                coveredExtra,
                                null,
                                null,
                                null,
                                id
                            ), 0
                        )

                        13 -> setTargetFragment(
                            OptionStrategyChartFragment(
                                null,
                                null,
                                marriedExtra,
                                null,
                                null,
                                id
                            ), 0
                        )

                        14 -> setTargetFragment(
                            OptionStrategyChartFragment(
                                null,
                                null,
                                null,
                                straddleExtra,
                                null,
                                id
                            ), 0
                        )

                        // Results 15 and 21 pass no extras and 555 instead of the result id; any
                        // other id does nothing.
                        15 -> setTargetFragment(
                            OptionStrategyChartFragment(
                                null, null, null, null, null, 555
                            ), 0
                        )

                        19 -> setTargetFragment(
                            OptionStrategyChartFragment(
                                null,
                                null,
                                null,
                                null,
                                strangleExtra,
                                id
                            ), 0
                        )

                        21 -> setTargetFragment(
                            OptionStrategyChartFragment(
                                null, null, null, null, null, 555
                            ), 0
                        )
                    }
                }
            }

        // Shown through childFragmentManager, so the dialog belongs to this fragment and is
        // removed with it.
        dialog.show(childFragmentManager, "dialog_strategy")
    }


}
