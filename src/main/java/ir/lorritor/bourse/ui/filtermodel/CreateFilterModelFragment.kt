package ir.lorritor.bourse.ui.filtermodel

import ir.tapsell.plus.DispatchRunnable2
import ir.tapsell.plus.ClickDispatcher7
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.calls.CallFilterModel
import ir.lorritor.bourse.databinding.FragmentCreateFiltermodelBinding
import ir.tapsell.plus.CalcType
import ir.tapsell.plus.CommaSeparatorTextWatcher
import ir.tapsell.plus.ConditionKind
import ir.tapsell.plus.IndicatorType
import ir.tapsell.plus.Market
import ir.tapsell.plus.MarketValueTier
import ir.tapsell.plus.PriceSource
import ir.tapsell.plus.PriceSourceFilter
import ir.tapsell.plus.PriceTypeFilter
import ir.tapsell.plus.ProductGroup
import ir.tapsell.plus.Status
import ir.tapsell.plus.StockFilter
import ir.tapsell.plus.StockNumberOption
import ir.tapsell.plus.TradeFilter

/**
 * Builds one filter condition in levels (navigation_create_filtermodel, from NewFilterModel and
 * NewStrategy): 1 the kind of series, 2 the series, 3 its parameters, 4 the condition, 5 what it
 * is compared against, 6 the values. Save hands the CallFilterModel.FilterModel back to the
 * previous screen under "newFilterModel". Back and "previous" step one level back.
 */
class CreateFilterModelFragment : Fragment() {

    private var _binding: FragmentCreateFiltermodelBinding? = null

    // Valid between onCreateView and onDestroyView.
    val binding get() = _binding!!

    /** The level shown last (1..6). */
    @JvmField
    var level = 1

    private var filterType: CallFilterModel.FilterType? = null
    private var filterName = ""
    private var params: IndicatorType.FilterParams? = null
    private var condition: ConditionKind? = null
    private var compareType: CallFilterModel.FilterType? = null
    private val paramEdits = ArrayList<EditText>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCreateFiltermodelBinding.inflate(inflater, container, false)
        binding.editValue1.addTextChangedListener(CommaSeparatorTextWatcher(binding.editValue1))
        binding.editValue2.addTextChangedListener(CommaSeparatorTextWatcher(binding.editValue2))
        binding.btnPrevious.setOnClickListener { showLevel(previousLevel()) }
        binding.btnCancel.setOnClickListener { findNavController().popBackStack() }
        binding.btnSave.setOnClickListener { save() }
        binding.btnSave2.setOnClickListener { save() }
        showCategories()
        Helpers.applyFontToViewGroup(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBack(this) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /** Past the first level, back acts like the previous button. */
    fun onBack(callback: OnBackPressedCallback) {
        if (level > 1) {
            binding.btnPrevious.performClick()
        } else {
            callback.isEnabled = false
            requireActivity().onBackPressedDispatcher.onBackPressed()
            callback.isEnabled = true
        }
    }

    private val levels
        get() = listOf(binding.linearLevel1, binding.linearLevel2, binding.linearLevel3,
            binding.linearLevel4, binding.linearLevel5, binding.linearLevel6)
    private val selectedTexts
        get() = listOf(binding.txtSelectedLevel1, binding.txtSelectedLevel2, binding.txtSelectedLevel3,
            binding.txtSelectedLevel4, binding.txtSelectedLevel5, binding.txtSelectedLevel6)
    private val levelTitles
        get() = listOf(binding.txtLevel1, binding.txtLevel2, binding.txtLevel3,
            binding.txtLevel4, binding.txtLevel5, binding.txtLevel6)

    /** Shows the levels up to n, the last one open, and the values and save buttons where they belong. */
    private fun showLevel(n: Int) {
        level = n
        levels.forEachIndexed { i, layout -> layout.visibility = if (i == n - 1) View.VISIBLE else View.GONE }
        // The levels passed show their title and what was chosen there.
        selectedTexts.forEachIndexed { i, text -> if (i >= n - 1) text.text = "" }
        levelTitles.forEachIndexed { i, title -> title.visibility = if (i < n) View.VISIBLE else View.GONE }
        binding.btnPrevious.visibility = if (n > 1) View.VISIBLE else View.GONE
        binding.linearValues.visibility = View.GONE
        binding.btnSave.visibility = View.GONE
        binding.btnSave2.visibility = View.GONE
        binding.scrollView.post(DispatchRunnable2(this, 9))
    }

    private fun previousLevel(): Int {
        // Levels that were skipped on the way (no parameters, nothing to compare) are skipped back.
        var n = level - 1
        if (n == 5 && !comparing(condition)) n = 4
        if (n == 3 && params == null) n = 2
        return maxOf(1, n)
    }

    private fun comparing(kind: ConditionKind?) = kind == ConditionKind.CROSS_UP || kind == ConditionKind.CROSS_DOWN ||
            kind == ConditionKind.REALATIVE || kind == ConditionKind.REALATIVE_FAR || kind == ConditionKind.COMPAIR

    private fun select(n: Int, text: String) {
        selectedTexts[n - 1].text = text
    }

    private fun addButton(layout: LinearLayout, title: String, onClick: View.OnClickListener) {
        val button = Button(requireContext())
        button.text = title
        button.isAllCaps = false
        button.setOnClickListener(onClick)
        layout.addView(button)
    }

    // Level 1: the kind of series.
    private fun showCategories() {
        val layout = binding.linearLevel1
        layout.removeAllViews()
        binding.txtLevel1.text = "نوع فیلتر"
        addButton(layout, "اندیکاتور") { _ ->
            select(1, "اندیکاتور")
            showSeries(IndicatorType.values().filter { it.filterValue >= 0 }.map {
                Triple(it.filterName, CallFilterModel.FilterType(it.filterValue, PriceSource.CLOSE.sourceValue, it.p1.toFloat(), it.p2.toFloat(), it.p3.toFloat(), it.p4.toFloat()), it.params)
            })
        }
        addButton(layout, "قیمت") { _ ->
            select(1, "قیمت")
            showSeries(PriceTypeFilter.values().map { Triple(it.filterName, CallFilterModel.FilterType(10, it.filterValue, 0f, 0f, 0f, 0f), null) })
        }
        addButton(layout, "محاسباتی") { _ ->
            select(1, "محاسباتی")
            showSeries(CalcType.values().map {
                val defaults = it.params?.paramValues
                Triple(it.filterName, CallFilterModel.FilterType(it.filterValue, PriceSource.CLOSE.sourceValue,
                    defaults?.getOrNull(0) ?: 0f, defaults?.getOrNull(1) ?: 0f, 0f, 0f), it.params)
            })
        }
        addButton(layout, "معاملات") { _ ->
            select(1, "معاملات")
            showSeries(TradeFilter.values().map { Triple(it.filterName, CallFilterModel.FilterType(it.filterValue, 0, 0f, 0f, 0f, 0f), null) })
        }
        addButton(layout, "بنیادی") { _ ->
            select(1, "بنیادی")
            showSeries(StockFilter.values().map { Triple(it.filterName, CallFilterModel.FilterType(it.filterValue, 0, 0f, 0f, 0f, 0f), null) })
        }
        showLevel(1)
    }

    // Level 2: the series of that kind.
    private fun showSeries(series: List<Triple<String, CallFilterModel.FilterType, IndicatorType.FilterParams?>>) {
        val layout = binding.linearLevel2
        layout.removeAllViews()
        binding.txtLevel2.text = "فیلتر"
        series.forEach { (name, type, typeParams) ->
            addButton(layout, name) { _ ->
                select(2, name)
                filterType = type.copy()
                filterName = name
                params = typeParams
                compareType = null
                if (typeParams != null) showParams(typeParams) else showConditions()
            }
        }
        showLevel(2)
    }

    // Level 3: the parameters; a last "Source" parameter is picked from the price sources.
    private fun showParams(typeParams: IndicatorType.FilterParams) {
        val layout = binding.linearLevel3
        layout.removeAllViews()
        paramEdits.clear()
        binding.txtLevel3.text = "پارامترها"
        val type = filterType!!
        val values = arrayOf(type.p1, type.p2, type.p3, type.p4)
        typeParams.paramTitles.forEachIndexed { i, title ->
            if (title.contains("Source")) {
                PriceSource.values().forEach { source ->
                    addButton(layout, source.sourceName) { _ ->
                        type.priceType = source.sourceValue
                        select(3, source.sourceName)
                    }
                }
            } else if (i < 4) {
                val edit = EditText(requireContext())
                edit.hint = title
                edit.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                edit.setText(values[i].toString().removeSuffix(".0"))
                layout.addView(edit)
                paramEdits.add(edit)
            }
        }
        addButton(layout, "ادامه") { _ ->
            try {
                paramEdits.forEachIndexed { i, edit ->
                    val value = edit.text.toString().toFloat()
                    when (i) {
                        0 -> type.p1 = value
                        1 -> type.p2 = value
                        2 -> type.p3 = value
                        else -> type.p4 = value
                    }
                }
            } catch (e: Exception) {
                SnackbarHelper.showErrorLong(binding.root, "مقدار وارد شده صحیح نیست!")
                return@addButton
            }
            showConditions()
        }
        showLevel(3)
    }

    // Level 4: the condition, or for the fundamental filters their options.
    private fun showConditions() {
        val layout = binding.linearLevel4
        layout.removeAllViews()
        binding.txtLevel4.text = "شرط"
        showLevel(4)
        val type = filterType!!
        val stockFilter = StockFilter.values().firstOrNull { it.filterValue == type.type }
        when {
            TradeFilter.values().any { it.filterValue == type.type } -> {
                // A trade-state filter only holds or not.
                condition = ConditionKind.GREATER
                binding.editValue1.setText("0")
                binding.editValue2.setText("0")
                binding.btnSave2.visibility = View.VISIBLE
            }
            stockFilter == StockFilter.FANDA_MARKET_TYPE ->
                addFlags(layout, Market.values().map { it.marketName to it.marketValue })
            stockFilter == StockFilter.FANDA_GROUP ->
                addFlags(layout, ProductGroup.values().map { it.groupName to it.groupValue })
            stockFilter == StockFilter.FANDA_STATUS ->
                addFlags(layout, Status.values().map { it.statusName to it.statusValue })
            stockFilter == StockFilter.FANDA_MARKET_VALUE ->
                MarketValueTier.values().forEach { tier -> addButton(layout, tier.marketValueName, ClickDispatcher7(8, this, tier)) }
            stockFilter == StockFilter.FANDA_STOCK_NUMBER ->
                StockNumberOption.values().forEach { option -> addButton(layout, option.stockNumberName, ClickDispatcher7(9, this, option)) }
            else -> {
                // The fundamental ratios take plain comparisons; series take every condition.
                val kinds = if (stockFilter != null) ConditionKind.values().filter { it.conditionValue <= 2 } else ConditionKind.values().toList()
                kinds.forEach { kind -> addButton(layout, kind.conditionName) { v -> onFilterTypeClick(this, type, kind, v) } }
            }
        }
    }

    /** Flags OR-ed into value1; saved as soon as one is ticked. */
    private fun addFlags(layout: LinearLayout, flags: List<Pair<String, Int>>) {
        condition = ConditionKind.GREATER
        var mask = 0
        flags.forEach { (name, bit) ->
            val box = CheckBox(requireContext())
            box.text = name
            box.setOnCheckedChangeListener { _, checked ->
                mask = if (checked) mask or bit else mask and bit.inv()
                binding.editValue1.setText(mask.toString())
                binding.editValue2.setText("0")
                binding.btnSave2.visibility = if (mask != 0) View.VISIBLE else View.GONE
            }
            layout.addView(box)
        }
    }

    // Level 5: what a cross, nearness or ratio compares against: a value, an indicator or a price.
    private fun showCompare() {
        val layout = binding.linearLevel5
        layout.removeAllViews()
        binding.txtLevel5.text = "مقایسه با"
        addButton(layout, "مقدار") { _ ->
            select(5, "مقدار")
            compareType = null
            showValues(6)
        }
        IndicatorType.values().filter { it.filterValue >= 0 }.forEach {
            addButton(layout, it.filterName) { _ ->
                select(5, it.filterName)
                compareType = CallFilterModel.FilterType(it.filterValue, PriceSource.CLOSE.sourceValue, it.p1.toFloat(), it.p2.toFloat(), it.p3.toFloat(), it.p4.toFloat())
                showValues(6)
            }
        }
        PriceSourceFilter.values().forEach {
            addButton(layout, it.filterName) { _ ->
                select(5, it.filterName)
                compareType = CallFilterModel.FilterType(11, it.filterValue, 0f, 0f, 0f, 0f)
                showValues(6)
            }
        }
        showLevel(5)
    }

    // The values the condition takes, labelled by its value names.
    private fun showValues(n: Int) {
        val kind = condition!!
        showLevel(n)
        levels[n - 1].visibility = View.GONE
        levelTitles[n - 1].text = "مقادیر"
        // Against another series, that series stands for value1 (a ratio still takes both values).
        val needsValue1 = kind.hasValue1 && !(compareType != null && kind != ConditionKind.COMPAIR)
        binding.linearValues.visibility = View.VISIBLE
        binding.editValue1.visibility = if (needsValue1) View.VISIBLE else View.GONE
        binding.editValue1.hint = kind.value1Name
        binding.linearValue2.visibility = if (kind.hasValue2) View.VISIBLE else View.GONE
        binding.editValue2.hint = kind.value2Name
        if (!needsValue1) binding.editValue1.setText("0")
        if (!kind.hasValue2) binding.editValue2.setText("0")
        // A second name for value2 is chosen with the spinner.
        if (kind.value2Name2 != null) {
            binding.relativeValue2.visibility = View.VISIBLE
            binding.spinnerValue2.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item,
                listOf(kind.value2Name, kind.value2Name2))
            binding.spinnerValue2.onItemSelectedListener =
                if (compareType == null) Value2HintListenerA(kind, this) else Value2HintListenerB(kind, this)
        } else {
            binding.relativeValue2.visibility = View.GONE
        }
        binding.btnSave.visibility = View.VISIBLE
    }

    private fun save() {
        val type = filterType ?: return
        val kind = condition ?: return
        val value1: Double
        val value2: Double
        try {
            value1 = Regex(",").replace(binding.editValue1.text, "").ifBlank { "0" }.toDouble()
            value2 = Regex(",").replace(binding.editValue2.text, "").ifBlank { "0" }.toDouble()
        } catch (e: Exception) {
            SnackbarHelper.showErrorLong(binding.root, "مقدار وارد شده صحیح نیست!")
            return
        }
        Helpers.hideKeyboard(activity, binding.root)
        val filterModel = CallFilterModel.FilterModel(
            type,
            CallFilterModel.Condition(kind.conditionValue, compareType, value1, value2),
            0,
            0
        )
        findNavController().previousBackStackEntry?.savedStateHandle?.set("newFilterModel", filterModel)
        findNavController().popBackStack()
    }

    companion object {
        @JvmStatic
        fun onScrollToTopClick(fragment: CreateFilterModelFragment) {
            fragment._binding?.scrollView?.smoothScrollTo(0, 0)
        }

        /** A market-value range: an open bound makes it a plain comparison. */
        @JvmStatic
        fun onMarketValueClick(fragment: CreateFilterModelFragment, tier: MarketValueTier, v: View) {
            fragment.select(4, tier.marketValueName)
            fragment.setRange(tier.marketValueMin, tier.marketValueMax)
        }

        @JvmStatic
        fun onStockNumberClick(fragment: CreateFilterModelFragment, option: StockNumberOption, v: View) {
            fragment.select(4, option.stockNumberName)
            fragment.setRange(option.stockNumberMin, option.stockNumberMax)
        }

        /** The condition for the built series: one that compares goes on to level 5, the rest to the values. */
        @JvmStatic
        fun onFilterTypeClick(fragment: CreateFilterModelFragment, filterType: CallFilterModel.FilterType, condition: ConditionKind, v: View) {
            fragment.filterType = filterType
            fragment.condition = condition
            fragment.compareType = null
            fragment.select(4, condition.conditionName)
            if (fragment.comparing(condition)) fragment.showCompare() else fragment.showValues(5)
        }
    }

    private fun setRange(min: Long, max: Long) {
        condition = when {
            min < 0 -> ConditionKind.LESS
            max < 0 -> ConditionKind.GREATER
            else -> ConditionKind.BETWEEN
        }
        binding.editValue1.setText((if (min < 0) max else min).toString())
        binding.editValue2.setText((if (min < 0 || max < 0) 0 else max).toString())
        binding.btnSave2.visibility = View.VISIBLE
    }
}
