package ir.lorritor.bourse.ui.fundamental

import android.widget.LinearLayout
import ir.tapsell.plus.FundamentalApi
import ir.tapsell.plus.FundamentalTabLambda

/**
 * The cards of the fundamental tab, drawn into [container] from the instrument's summary.
 * [openPage] opens a detail page by its key (statements, ratios, eps_history ...).
 */
class FundamentalCards(
    @JvmField val viewFactory: FundViews,
    private val container: LinearLayout,
    private val data: FundamentalApi.Overview,
    @JvmField val openPage: (String) -> Unit,
) {
    fun renderCards() {
        // Cleared first, so rendering again on the same view does not stack cards.
        container.removeAllViews()
        val card = viewFactory.createCard()
        card.addView(viewFactory.createSectionTitle("گزارش\u200cهای مالی"))
        // FundamentalTabLambda opens statements for 0, ratios for 1 and the EPS history otherwise.
        listOf("صورت\u200cهای مالی", "نسبت\u200cهای مالی", "سابقه EPS و سود نقدی").forEachIndexed { index, label ->
            card.addView(viewFactory.createActionButton(label, FundamentalTabLambda(this, index)))
        }
        container.addView(card, viewFactory.createVerticalParams(bottom = viewFactory.dpToPx(8f)))
    }
}
