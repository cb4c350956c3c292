package ir.tapsell.plus

import android.widget.LinearLayout
import ir.lorritor.bourse.ui.fundamental.FundDetailPages
import kotlin.jvm.internal.Ref

/** Period-kind segment of the filter sheet: lists the periods of the chosen kind again. */
class FilterSegmentClick(
    private val kind: Ref.ObjectRef<String>,
    private val kinds: List<Pair<String, String>>,
    private val options: LinearLayout,
    private val pages: FundDetailPages,
    private val periods: List<FundamentalApi.Period>,
    private val selected: Ref.ObjectRef<FundamentalApi.Period>,
    private val sheet: Ref.ObjectRef<() -> Unit>,
    private val reload: Ref.ObjectRef<() -> Unit>,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        kind.element = kinds[index].first
        FundDetailPages.renderPeriodOptions(options, pages, periods, kind, selected, sheet, reload)
    }
}
