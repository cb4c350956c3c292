package ir.lorritor.bourse.ui.option

import android.view.View
import android.widget.TableRow
import androidx.fragment.app.Fragment
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.TableSortableComponent
import ir.lorritor.bourse.calls.OptionApi
import ir.lorritor.bourse.databinding.FragmentOptionStrategyBinding

/**
 * Renders one strategy group from the cached assistant result into a sortable table. Every sort
 * change redoes the whole render.
 */
class OptionStrategyFragment : Fragment() {
    /**
     * Null once the view is gone. showOptionAssistant checks it before it touches binding.
     */
    private var _binding: FragmentOptionStrategyBinding? = null

    /**
     * While set, showOptionAssistant returns without rendering anything.
     */
    private var detached = false

    /**
     * Cached response. Each list rendered from it is replaced by a sorted copy, so the next render
     * starts from the previous order.
     */
    private var globalOptionAssistantResult: OptionApi.OptionAssistantResult? = null

    /**
     * Stays false until the first full render finishes. Headers, the extra columns and the second
     * table are built only while it is false, so later renders only swap rows.
     */
    private var initTable = false

    /**
     * Picks the long or short legs, green or red row lines, and some header texts for spreads,
     * straddles and strangles. It is read only when a merged list or the headers are first built,
     * so changing it later rebuilds neither.
     */
    var isLong = true


    /**
     * Renders the first group of the cached result that has rows, in this order: spreads, married
     * put, covered call, straddle, strangle, insurance, single bear call, single bull call, single
     * bull call last, leverage, double profit. If none has rows, the empty text is shown.
     */
    private fun showOptionAssistant() {
        // The sort listener can call this after the view is gone, so return before using binding.
        if (detached || _binding == null)
            return
        // With no data yet this call only starts loading, and rows come from a later call. An
        // early return here leaves initTable false.
        if (globalOptionAssistantResult == null) {
            loadOptionStocks()
            return
        }
        // This object is kept between calls, and the code below replaces its lists with sorted
        // copies.
        val item = globalOptionAssistantResult!!

        // Hidden up front; only the final else shows it again.
        binding.txtEmpty.visibility = View.GONE

        // Read the current sort before the rows are cleared. The number matches the sort id given
        // to addHeader, and each branch maps it to its own field.
        val sortBy = binding.tableSortableWarrant.sortField
        val sortBySeqEnum = binding.tableSortableWarrant.sortDirection

        // Replaced on every render. Any sort change reruns this whole method, which reads the sort
        // again and re-sorts the cached list.
        binding.tableSortableWarrant.sortChangeListener =
            object : TableSortableComponent.SortChangeListener {
                override fun onSortChanged(
                    selectedOption: Int,
                    sortAsc: Boolean,
                    sortDesc: Boolean
                ) {
                    showOptionAssistant()
                }
            }

        // Only rows are dropped here. Headers are added on the first render only.
        binding.tableSortableWarrant.clearTableRows()

        // This branch is taken if any of the four spread lists has rows. Only the long pair (bear
        // and bull call) or the short pair (bear and bull put) is merged, depending on isLong.
        if (!item.bullCall.isNullOrEmpty() ||
            !item.bearCall.isNullOrEmpty() ||
            !item.bullPut.isNullOrEmpty() ||
            !item.bearPut.isNullOrEmpty()
        ) {
            // The merged list is cached on the item, so this block runs once and later renders
            // re-sort the same list. The legs are the same objects as in the source lists, so
            // label and extra are set on those too.
            if (item.spreads == null) {
                item.spreads = ArrayList()
                if (isLong) {
                    // Bear legs are added before bull legs. Because sortedWith is stable, bear
                    // rows come first when sort keys are equal.
                    item.bearCall!!.forEach {
                        it.label = "BearCall"
                        it.extra = R.drawable.bg_table_row_bottom_line_green
                        item.spreads!!.add(it)
                    }
                    item.bullCall!!.forEach {
                        it.label = "BullCall"
                        it.extra = R.drawable.bg_table_row_bottom_line_green
                        item.spreads!!.add(it)
                    }
                } else {
                    item.bearPut!!.forEach {
                        it.label = "BearPut"
                        it.extra = R.drawable.bg_table_row_bottom_line_red
                        item.spreads!!.add(it)
                    }
                    item.bullPut!!.forEach {
                        it.label = "BullPut"
                        it.extra = R.drawable.bg_table_row_bottom_line_red
                        item.spreads!!.add(it)
                    }
                }
            }

            // The second argument of addHeader is the sort id that the when below turns into a
            // field. Columns added with addTextHeader carry no sort id.
            if (!initTable) {
                binding.tableSortableWarrant.addTextHeader("استراتژی", 16)
                binding.tableSortableWarrant.addHeader("خرید", 1, 16)
                binding.tableSortableWarrant.addHeader("فروش", 2, 16)
                binding.tableSortableWarrant.addHeader("هزینه", 5, 4)
                binding.tableSortableWarrant.addHeader("روز\nسررسید", 6, 4)
                binding.tableSortableWarrant.addHeader("تعداد", 7, 4)
                binding.tableSortableWarrant.addHeader("امتیاز", 8, 4)
                binding.tableSortableWarrant.addHeader("بهترین\nحالت", 9, 8)
                binding.tableSortableWarrant.addHeader("بیشترین\nسود", 3, 8)
                binding.tableSortableWarrant.addHeader("سر به سر", 10, 8)
                binding.tableSortableWarrant.addHeader("حداکثر\nضرر", 4, 8)
                binding.tableSortableWarrant.addHeader("بدترین\nحالت", 11, 8)
            }

            // Any id without a case falls back to ascending break-even and ignores sortBySeqEnum.
            // The sorted copy replaces the cached list, and ties keep their order from the
            // previous render because sortedWith is stable.
            item.spreads =
                item.spreads!!.sortedWith(
                    when (sortBy) {
                        1 -> sort(
                            { it.amountBuy },
                            sortBySeqEnum
                        )
                        2 -> sort(
                            { it.amountSell },
                            sortBySeqEnum
                        )
                        3 -> sort(
                            { it.maxProfitString },
                            sortBySeqEnum
                        )
                        4 -> sort(
                            { it.maxLossString },
                            sortBySeqEnum
                        )
                        5 -> sort(
                            { it.cost },
                            sortBySeqEnum
                        )
                        6 -> sort(
                            { it.expiryDiff },
                            sortBySeqEnum
                        )
                        7 -> sort(
                            { it.amount },
                            sortBySeqEnum
                        )
                        8 -> sort(
                            { it.score },
                            sortBySeqEnum
                        )
                        9 -> sort(
                            { it.special },
                            sortBySeqEnum
                        )
                        10 -> sort(
                            { it.breakEven },
                            sortBySeqEnum
                        )
                        11 -> sort(
                            { it.spec },
                            sortBySeqEnum
                        )
                        21 -> sort(
                            { it.proper },
                            sortBySeqEnum
                        )
                        22 -> sort(
                            { it.items },
                            sortBySeqEnum
                        )
                        else -> Comparator { first, second ->
                            compareValues(first.breakEven, second.breakEven)
                        }
                    }
                ).toMutableList()
            // createTable takes one list per strategy by position, after the type and name.
            // Spreads go in the first list slot.
            createTable(
                OptionApi.OptionStrategyType.spread,
                "Spread",
                item.spreads
            )
        } else if (!item.marriedPut.isNullOrEmpty()) {
            // Married put merges nothing; the list from the response is sorted and replaced as it
            // is.
            if (!initTable) {
                binding.tableSortableWarrant.addTextHeader("استراتژی", 16)
                binding.tableSortableWarrant.addHeader("خرید", 1, 16)
                binding.tableSortableWarrant.addHeader("هزینه", 2, 4)
                binding.tableSortableWarrant.addHeader("تضمین\nقیمت", 5, 8)
                binding.tableSortableWarrant.addHeader("روز\nسررسید", 3, 4)
                binding.tableSortableWarrant.addHeader("تعداد", 4, 4)
                binding.tableSortableWarrant.addHeader("سر به سر", 6, 8)
            }

            item.marriedPut =
                item.marriedPut!!.sortedWith(
                    when (sortBy) {
                        1 -> sort(
                            { it.items },
                            sortBySeqEnum
                        )
                        2 -> sort(
                            { it.cost },
                            sortBySeqEnum
                        )
                        3 -> sort(
                            { it.expiryDiff },
                            sortBySeqEnum
                        )
                        4 -> sort(
                            { it.amount },
                            sortBySeqEnum
                        )
                        5 -> sort(
                            { it.stockPrice },
                            sortBySeqEnum
                        )
                        6 -> sort(
                            { it.breakEven },
                            sortBySeqEnum
                        )
                        21 -> sort(
                            { it.proper },
                            sortBySeqEnum
                        )
                        22 -> sort(
                            { it.items },
                            sortBySeqEnum
                        )
                        else -> Comparator { first, second ->
                            compareValues(first.breakEven, second.breakEven)
                        }
                    }
                ).toMutableList()

            // Married put goes in the second list slot. Covered call uses the same slot, so the
            // type and name tell them apart.
            createTable(
                OptionApi.OptionStrategyType.married,
                "MarriedPut",
                null,
                item.marriedPut
            )
        } else if (!item.coveredCall.isNullOrEmpty()) {
            if (!initTable) {
                binding.tableSortableWarrant.addTextHeader("استراتژی", 16)
                binding.tableSortableWarrant.addHeader("فروش", 1, 16)
                binding.tableSortableWarrant.addHeader("بیشترین\nسود", 2, 8)
                binding.tableSortableWarrant.addHeader("روز\nسررسید", 3, 4)
                binding.tableSortableWarrant.addHeader("تعداد", 4, 4)
                binding.tableSortableWarrant.addHeader("بهترین\nحالت", 5, 8)
                binding.tableSortableWarrant.addHeader("سر به سر", 6, 8)
            }

            item.coveredCall =
                item.coveredCall!!.sortedWith(
                    when (sortBy) {
                        1 -> sort(
                            { it.items },
                            sortBySeqEnum
                        )
                        2 -> sort(
                            { it.maxProfitString },
                            sortBySeqEnum
                        )
                        3 -> sort(
                            { it.expiryDiff },
                            sortBySeqEnum
                        )
                        4 -> sort(
                            { it.amount },
                            sortBySeqEnum
                        )
                        5 -> sort(
                            { it.special },
                            sortBySeqEnum
                        )
                        6 -> sort(
                            { it.breakEven },
                            sortBySeqEnum
                        )
                        21 -> sort(
                            { it.proper },
                            sortBySeqEnum
                        )
                        22 -> sort(
                            { it.items },
                            sortBySeqEnum
                        )
                        else -> Comparator { first, second ->
                            compareValues(first.breakEven, second.breakEven)
                        }
                    }
                ).toMutableList()

            // Covered call shares the second list slot with married put.
            createTable(
                OptionApi.OptionStrategyType.covered,
                "CoveredCall",
                null,
                item.coveredCall
            )
        } else if (!item.longStraddle.isNullOrEmpty() || !item.shortStraddle.isNullOrEmpty()) {
            // Same caching as spreads: built once, from either the long list or the short list,
            // never both.
            if (item.straddles == null) {
                item.straddles = ArrayList()
                if (isLong) {
                    item.longStraddle!!.forEach {
                        it.label = "LongStraddle"
                        it.extra = R.drawable.bg_table_row_bottom_line_green
                        item.straddles!!.add(it)
                    }
                } else {
                    item.shortStraddle!!.forEach {
                        it.label = "ShortStraddle"
                        it.extra = R.drawable.bg_table_row_bottom_line_red
                        item.straddles!!.add(it)
                    }
                }
            }

            if (!initTable) {
                binding.tableSortableWarrant.addTextHeader(
                    if (isLong) "خرید\n(قیمت)" else "فروش\n(قیمت)",
                    24
                )
                binding.tableSortableWarrant.addTextHeader(
                    if (isLong) "خرید\n(قیمت)" else "فروش\n(قیمت)",
                    24
                )
                binding.tableSortableWarrant.addTextHeader(if (isLong) "اهرم" else "سقف\nدرآمد", 4)
                binding.tableSortableWarrant.addTextHeader(if (isLong) "هزینه" else "وجه\nتضمین", 8)
                binding.tableSortableWarrant.addTextHeader("سر به سر\nبالا", 8)
                binding.tableSortableWarrant.addTextHeader("سر به سر\nپایین", 8)
                binding.tableSortableWarrant.addTextHeader("روز\nسررسید", 16)
                binding.tableSortableWarrant.addTextHeader("تعداد", 8)
                binding.tableSortableWarrant.addTextHeader("نماد پایه\n(قیمت)", 8)
            }

            // Here the fallback order is breakEvenUpper, not breakEven.
            item.straddles =
                item.straddles!!.sortedWith(
                    when (sortBy) {
                        1 -> sort(
                            { it.amountBuy },
                            sortBySeqEnum
                        )
                        2 -> sort(
                            { it.amountSell },
                            sortBySeqEnum
                        )
                        3 -> sort(
                            { it.maxLossString },
                            sortBySeqEnum
                        )
                        4 -> sort(
                            { it.maxProfitString },
                            sortBySeqEnum
                        )
                        5 -> sort(
                            { it.cost },
                            sortBySeqEnum
                        )
                        6 -> sort(
                            { it.breakEvenUpper },
                            sortBySeqEnum
                        )
                        7 -> sort(
                            { it.breakEvenLower },
                            sortBySeqEnum
                        )
                        8 -> sort(
                            { it.expiryDiff },
                            sortBySeqEnum
                        )
                        9 -> sort(
                            { it.amount },
                            sortBySeqEnum
                        )
                        21 -> sort(
                            { it.proper },
                            sortBySeqEnum
                        )
                        22 -> sort(
                            { it.stockPrice },
                            sortBySeqEnum
                        )
                        else -> Comparator { first, second ->
                            compareValues(first.breakEvenUpper, second.breakEvenUpper)
                        }
                    }
                ).toMutableList()
            // Straddles go in the third list slot.
            createTable(
                OptionApi.OptionStrategyType.straddle,
                "Straddle",
                null,
                null,
                item.straddles
            )
        } else if (!item.longStrangle.isNullOrEmpty() || !item.shortStrangle.isNullOrEmpty()) {
            // Same caching as straddles: built once from the list that isLong selects.
            if (item.strangles == null) {
                item.strangles = ArrayList()
                if (isLong) {
                    item.longStrangle!!.forEach {
                        it.label = "LongStrangle"
                        it.extra = R.drawable.bg_table_row_bottom_line_green
                        item.strangles!!.add(it)
                    }
                } else {
                    item.shortStrangle!!.forEach {
                        it.label = "ShortStrangle"
                        it.extra = R.drawable.bg_table_row_bottom_line_red
                        item.strangles!!.add(it)
                    }
                }
            }

            if (!initTable) {
                binding.tableSortableWarrant.addTextHeader("استراتژی", 16)
                binding.tableSortableWarrant.addHeader(if (isLong) "خرید" else "فروش", 1, 16)
                binding.tableSortableWarrant.addHeader(if (isLong) "خرید" else "فروش", 2, 16)
                binding.tableSortableWarrant.addHeader("قیمت\nاعمال", 3, 8)
                binding.tableSortableWarrant.addHeader(if (isLong) "هزینه" else "وجه\nتضمین", 4, 8)
                binding.tableSortableWarrant.addHeader(if (isLong) "اهرم" else "سقف\nدرآمد", 5, 4)
                binding.tableSortableWarrant.addHeader("روز\nسررسید", 6, 4)
                binding.tableSortableWarrant.addHeader("تعداد", 7, 4)
                binding.tableSortableWarrant.addHeader("سر به سر\nبالا", 8, 8)
                binding.tableSortableWarrant.addHeader("سر به سر\nپایین", 9, 8)
            }

            // As with straddles, the fallback order is breakEvenUpper.
            item.strangles =
                item.strangles!!.sortedWith(
                    when (sortBy) {
                        1 -> sort(
                            { it.amountBuy },
                            sortBySeqEnum
                        )
                        2 -> sort(
                            { it.amountSell },
                            sortBySeqEnum
                        )
                        3 -> sort(
                            { it.cost },
                            sortBySeqEnum
                        )
                        4 -> sort(
                            { it.items },
                            sortBySeqEnum
                        )
                        5 -> sort(
                            { it.maxLossString },
                            sortBySeqEnum
                        )
                        6 -> sort(
                            { it.maxProfitString },
                            sortBySeqEnum
                        )
                        7 -> sort(
                            { it.expiryDiff },
                            sortBySeqEnum
                        )
                        8 -> sort(
                            { it.amount },
                            sortBySeqEnum
                        )
                        9 -> sort(
                            { it.breakEvenUpper },
                            sortBySeqEnum
                        )
                        21 -> sort(
                            { it.proper },
                            sortBySeqEnum
                        )
                        22 -> sort(
                            { it.stockPrice },
                            sortBySeqEnum
                        )
                        else -> Comparator { first, second ->
                            compareValues(first.breakEvenUpper, second.breakEvenUpper)
                        }
                    }
                ).toMutableList()

            // Strangles go in the fourth list slot.
            createTable(
                OptionApi.OptionStrategyType.strangle,
                "Strangle",
                null,
                null,
                null,
                item.strangles
            )
        } else if (!item.insurance.isNullOrEmpty()) {
            if (!initTable) {
                binding.tableSortableWarrant.addTextHeader("خرید", 20)
                binding.tableSortableWarrant.addHeader("هزینه", 2, 4)
                binding.tableSortableWarrant.addHeader("تضمین\nقیمت", 3, 8)
                binding.tableSortableWarrant.addTextHeader("نماد پایه\n(قیمت)", 8)
                binding.tableSortableWarrant.addTextHeader("روز\nسررسید", 16)
                binding.tableSortableWarrant.addTextHeader("تعداد", 8)
                binding.tableSortableWarrant.addTextHeader("بهترین\nتقاضا", 8)
            }

            item.insurance =
                item.insurance!!.sortedWith(
                    when (sortBy) {
                        1 -> sort(
                            { it.items },
                            sortBySeqEnum
                        )
                        2 -> sort(
                            { it.cost },
                            sortBySeqEnum
                        )
                        3 -> sort(
                            { it.stockPrice },
                            sortBySeqEnum
                        )
                        4 -> sort(
                            { it.stockTitle },
                            sortBySeqEnum
                        )
                        5 -> sort(
                            { it.expiryDiff },
                            sortBySeqEnum
                        )
                        6 -> sort(
                            { it.maxProfitString },
                            sortBySeqEnum
                        )
                        21 -> sort(
                            { it.proper },
                            sortBySeqEnum
                        )
                        22 -> sort(
                            { it.stockPrice },
                            sortBySeqEnum
                        )
                        else -> Comparator { first, second ->
                            compareValues(first.breakEven, second.breakEven)
                        }
                    }
                ).toMutableList()

            // Insurance goes in the fifth list slot.
            createTable(
                OptionApi.OptionStrategyType.insurance,
                "Insurance",
                null,
                null,
                null,
                null,
                item.insurance
            )
        } else if (!item.singleBearCall.isNullOrEmpty()) {
            if (!initTable) {
                binding.tableSortableWarrant.addTextHeader("خرید\n(قیمت)", 12)
                binding.tableSortableWarrant.addHeader("اهرم", 2, 4)
                binding.tableSortableWarrant.addTextHeader("سر به سر", 8)
                binding.tableSortableWarrant.addTextHeader("شکست", 8)
                binding.tableSortableWarrant.addTextHeader("نماد پایه\n(قیمت)", 8)
                binding.tableSortableWarrant.addTextHeader("روز\nسررسید", 16)
                binding.tableSortableWarrant.addTextHeader("تعداد", 8)
                binding.tableSortableWarrant.addTextHeader("بهترین\nتقاضا", 8)
            }

            item.singleBearCall =
                item.singleBearCall!!.sortedWith(
                    when (sortBy) {
                        1 -> sort(
                            { it.items },
                            sortBySeqEnum
                        )
                        2 -> sort(
                            { it.maxLossString },
                            sortBySeqEnum
                        )
                        3 -> sort(
                            { it.breakEven },
                            sortBySeqEnum
                        )
                        4 -> sort(
                            { it.special },
                            sortBySeqEnum
                        )
                        5 -> sort(
                            { it.stockPrice },
                            sortBySeqEnum
                        )
                        6 -> sort(
                            { it.stockTitle },
                            sortBySeqEnum
                        )
                        7 -> sort(
                            { it.expiryDiff },
                            sortBySeqEnum
                        )
                        21 -> sort(
                            { it.proper },
                            sortBySeqEnum
                        )
                        22 -> sort(
                            { it.stockPrice },
                            sortBySeqEnum
                        )
                        else -> Comparator { first, second ->
                            compareValues(first.breakEven, second.breakEven)
                        }
                    }
                ).toMutableList()

            // Single bear call goes in the sixth list slot, with type buyput.
            createTable(
                OptionApi.OptionStrategyType.buyput,
                "SingleBearCall",
                null,
                null,
                null,
                null,
                null,
                item.singleBearCall
            )
        } else if (!item.singleBullCall.isNullOrEmpty()) {
            if (!initTable) {
                binding.tableSortableWarrant.addTextHeader("خرید", 20)
                binding.tableSortableWarrant.addHeader("اهرم", 2, 4)
                binding.tableSortableWarrant.addHeader("حداکثر\nضرر", 2, 8)
                binding.tableSortableWarrant.addHeader("سر به سر", 3, 8)
                binding.tableSortableWarrant.addTextHeader("نماد پایه\n(قیمت)", 8)
                binding.tableSortableWarrant.addTextHeader("روز\nسررسید", 16)
                binding.tableSortableWarrant.addTextHeader("تعداد", 8)
                binding.tableSortableWarrant.addTextHeader("بهترین\nتقاضا", 8)
            }

            item.singleBullCall =
                item.singleBullCall!!.sortedWith(
                    when (sortBy) {
                        1 -> sort(
                            { it.items },
                            sortBySeqEnum
                        )
                        2 -> sort(
                            { it.maxLoss },
                            sortBySeqEnum
                        )
                        3 -> sort(
                            { it.breakEven },
                            sortBySeqEnum
                        )
                        5 -> sort(
                            { it.stockPrice },
                            sortBySeqEnum
                        )
                        6 -> sort(
                            { it.stockTitle },
                            sortBySeqEnum
                        )
                        7 -> sort(
                            { it.expiryDiff },
                            sortBySeqEnum
                        )
                        21 -> sort(
                            { it.proper },
                            sortBySeqEnum
                        )
                        22 -> sort(
                            { it.stockPrice },
                            sortBySeqEnum
                        )
                        else -> Comparator { first, second ->
                            compareValues(first.breakEven, second.breakEven)
                        }
                    }
                ).toMutableList()

            // Single bull call goes in the ninth list slot, with type deferredcall.
            createTable(
                OptionApi.OptionStrategyType.deferredcall,
                "SingleBullCall",
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                item.singleBullCall
            )
        } else if (!item.singleBullCallLast.isNullOrEmpty()) {
            if (!initTable) {
                binding.tableSortableWarrant.addTextHeader("خرید", 24)
                binding.tableSortableWarrant.addHeader("اهرم", 2, 4)
                binding.tableSortableWarrant.addTextHeader("قیمت", 12)
                binding.tableSortableWarrant.addHeader("معادل\nفردا", 4, 12)
                binding.tableSortableWarrant.addTextHeader("نماد پایه\n(پایانی)", 12)
                binding.tableSortableWarrant.addTextHeader("روز\nسررسید", 20)
                binding.tableSortableWarrant.addTextHeader("تعداد", 8)
                binding.tableSortableWarrant.addTextHeader("بهترین\nتقاضا", 8)
            }

            item.singleBullCallLast =
                item.singleBullCallLast!!.sortedWith(
                    when (sortBy) {
                        1 -> sort(
                            { it.items },
                            sortBySeqEnum
                        )
                        2 -> sort(
                            { it.cost },
                            sortBySeqEnum
                        )
                        3 -> sort(
                            { it.items },
                            sortBySeqEnum
                        )
                        4 -> sort(
                            { it.stockPrice },
                            sortBySeqEnum
                        )
                        5 -> sort(
                            { it.stockPereferW },
                            sortBySeqEnum
                        )
                        6 -> sort(
                            { it.stockTitle },
                            sortBySeqEnum
                        )
                        7 -> sort(
                            { it.expiryDiff },
                            sortBySeqEnum
                        )
                        21 -> sort(
                            { it.proper },
                            sortBySeqEnum
                        )
                        22 -> sort(
                            { it.stockPrice },
                            sortBySeqEnum
                        )
                        else -> Comparator { first, second ->
                            compareValues(first.breakEven, second.breakEven)
                        }
                    }
                ).toMutableList()

            // Single bull call last goes in the tenth list slot, with type lastday.
            createTable(
                OptionApi.OptionStrategyType.lastday,
                "SingleBullCallLast",
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                item.singleBullCallLast
            )
        } else if (!item.leverages.isNullOrEmpty()) {
            if (!initTable) {
                binding.tableSortableWarrant.addTextHeader("خرید\n(قیمت)", 12)
                binding.tableSortableWarrant.addHeader("اهرم", 3, 4)
                binding.tableSortableWarrant.addTextHeader("سر به سر", 8)
                binding.tableSortableWarrant.addTextHeader("شکست", 8)
                binding.tableSortableWarrant.addTextHeader("نماد پایه\n(قیمت)", 8)
                binding.tableSortableWarrant.addTextHeader("روز\nسررسید", 16)
                binding.tableSortableWarrant.addTextHeader("تعداد", 8)
                binding.tableSortableWarrant.addTextHeader("بهترین\nتقاضا", 8)
            }

            item.leverages =
                item.leverages!!.sortedWith(
                    when (sortBy) {
                        1 -> sort(
                            { it.items },
                            sortBySeqEnum
                        )
                        3 -> sort(
                            { it.maxLossString },
                            sortBySeqEnum
                        )
                        4 -> sort(
                            { it.maxProfitString },
                            sortBySeqEnum
                        )
                        5 -> sort(
                            { it.senterstock },
                            sortBySeqEnum
                        )
                        6 -> sort(
                            { it.breakEven },
                            sortBySeqEnum
                        )
                        7 -> sort(
                            { it.stockTitle },
                            sortBySeqEnum
                        )
                        8 -> sort(
                            { it.expiryDiff },
                            sortBySeqEnum
                        )
                        21 -> sort(
                            { it.proper },
                            sortBySeqEnum
                        )
                        22 -> sort(
                            { it.stockPrice },
                            sortBySeqEnum
                        )
                        else -> Comparator { first, second ->
                            compareValues(first.breakEven, second.breakEven)
                        }
                    }
                ).toMutableList()

            // Leverage goes in the seventh list slot.
            createTable(
                OptionApi.OptionStrategyType.leverage,
                "Leverage",
                null,
                null,
                null,
                null,
                null,
                null,
                item.leverages
            )
        } else if (!item.doubleProfit.isNullOrEmpty()) {
            if (!initTable) {
                binding.tableSortableWarrant.addTextHeader("فروش", 20)
                binding.tableSortableWarrant.addHeader("درآمد", 2, 4)
                binding.tableSortableWarrant.addHeader("قیمت\nاعمال", 3, 8)
                binding.tableSortableWarrant.addTextHeader("سر به سر", 8)
                binding.tableSortableWarrant.addTextHeader("روز\nسررسید", 16)
                binding.tableSortableWarrant.addTextHeader("تعداد", 8)
                binding.tableSortableWarrant.addTextHeader("نماد پایه\n(قیمت)", 8)
                binding.tableSortableWarrant.addTextHeader("بهترین\nعرضه", 8)
            }

            item.doubleProfit =
                item.doubleProfit!!.sortedWith(
                    when (sortBy) {
                        1 -> sort(
                            { it.cost },
                            sortBySeqEnum
                        )
                        2 -> sort(
                            { it.maxProfitString },
                            sortBySeqEnum
                        )
                        3 -> sort(
                            { it.special },
                            sortBySeqEnum
                        )
                        4 -> sort(
                            { it.stockPrice },
                            sortBySeqEnum
                        )
                        5 -> sort(
                            { it.stockTitle },
                            sortBySeqEnum
                        )
                        6 -> sort(
                            { it.breakEven },
                            sortBySeqEnum
                        )
                        21 -> sort(
                            { it.proper },
                            sortBySeqEnum
                        )
                        22 -> sort(
                            { it.stockPrice },
                            sortBySeqEnum
                        )
                        else -> Comparator { first, second ->
                            compareValues(first.breakEven, second.breakEven)
                        }
                    }
                ).toMutableList()

            // Double profit goes in the eighth list slot.
            createTable(
                OptionApi.OptionStrategyType.doubleprofit,
                "DoubleProfit",
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                item.doubleProfit
            )
        } else {
            binding.txtEmpty.visibility = View.VISIBLE
            binding.tableSortableWarrant.visibility = View.GONE
        }

        // shouldLargerSpace2 adds the column sorted by 21, shouldLargerSpace the one sorted by 22
        var shouldLargerSpace = false
        var shouldLargerSpace2 = false

        // Any leverage rows give only the id 21 column. Both columns are added only when leverage
        // and every list named below are empty, as with spread or strangle results alone. Every
        // other case gets neither column.
        if (!item.leverages.isNullOrEmpty()) {
            shouldLargerSpace2 = true
        } else if (item.marriedPut.isNullOrEmpty() &&
            item.coveredCall.isNullOrEmpty() &&
            item.insurance.isNullOrEmpty() &&
            item.doubleProfit.isNullOrEmpty() &&
            item.singleBearCall.isNullOrEmpty() &&
            item.longStraddle.isNullOrEmpty() &&
            item.singleBullCall.isNullOrEmpty() &&
            item.singleBullCallLast.isNullOrEmpty()
        ) {
            shouldLargerSpace = true
            shouldLargerSpace2 = true
        }

        // The chart column is appended after the 21 and 22 columns for every type except
        // insurance, double profit and the two single bull call types.
        val shouldShowChart = item.insurance.isNullOrEmpty() &&
            item.doubleProfit.isNullOrEmpty() &&
            item.singleBullCall.isNullOrEmpty() &&
            item.singleBullCallLast.isNullOrEmpty()

        // Header order is fixed here: branch columns first, then id 21, then id 22, then the
        // chart. The header row and second table are built from that order.
        if (!initTable) {
            if (shouldLargerSpace2)
                binding.tableSortableWarrant.addHeader("مناسب\nبازار", 21, 8)
            if (shouldLargerSpace)
                binding.tableSortableWarrant.addHeader("ریسک\nاستراتژی", 22, 8)
            if (shouldShowChart)
                binding.tableSortableWarrant.addTextHeader("نمودار", 12)

            binding.tableSortableWarrant.buildHeaderRow3()
            binding.tableSortableWarrant.buildSecondTable()

            // The second table is built on the first render but left hidden.
            binding.tableSortableWarrant.hideSecondTable()
        }

        // Runs on every render, after createTable has produced this render's rows.
        binding.tableSortableWarrant.refreshTables()

        // Positions are counted from the row end, on the assumption that the chart column is last.
        // With both extra columns and 12 cells, indexes 10 and 9 (ids 22 and 21) get the font.
        // With one extra column, only index 10 does.
        if (shouldLargerSpace2 || shouldLargerSpace) {
            val tlTable = binding.tableSortableWarrant.getBinding().tableWarrant

            for (idx in 0 until tlTable.childCount) {
                val row = tlTable.getChildAt(idx)

                // Every child of this table must be a TableRow; any other view throws here.
                val row1 = row as TableRow
                val headerHelper = Helpers.Factory

                if (shouldLargerSpace2 && shouldLargerSpace) {
                    headerHelper.applyFontToView(
                        row1.getChildAt(row1.childCount - 2)
                    )
                    headerHelper.applyFontToView(
                        row1.getChildAt(row1.childCount - 3)
                    )
                } else {
                    headerHelper.applyFontToView(
                        row1.getChildAt(row1.childCount - 2)
                    )
                }
            }
        }

        // Called on every render, after the rows and fonts are in place.
        binding.tableSortableWarrant.setSortState()

        // Set last, so the header-building blocks run only in the first render that gets this far.
        initTable = true
    }
}
