package ir.tapsell.plus

import ir.lorritor.bourse.calls.CallFilterModel.FilterModel
import ir.lorritor.bourse.ui.strategy.NewStrategyFragment

/**
 * Receives the condition that the create-condition screen leaves under "newFilterModel" and adds
 * it to the buy or the sell list of the strategy being edited, whichever the add button was
 * pressed for. A condition already added is not added again when the value is delivered once more.
 */
class StrategyConditionReceiver(private val fragment: NewStrategyFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val filter = value as? FilterModel ?: return
        if (fragment.addToBuyFilter && filter !== fragment.lastAddedBuyFilter) {
            fragment.addToBuyFilter = false
            if (fragment.buyFilters == null) fragment.buyFilters = ArrayList()
            fragment.buyFilters!!.add(filter)
            fragment.lastAddedBuyFilter = filter
        } else if (fragment.addToSellFilter && filter !== fragment.lastAddedSellFilter) {
            fragment.addToSellFilter = false
            if (fragment.sellFilters == null) fragment.sellFilters = ArrayList()
            fragment.sellFilters!!.add(filter)
            fragment.lastAddedSellFilter = filter
        } else {
            return
        }
        fragment.showConditions()
        fragment.binding.btnRunStrategy.isEnabled = !fragment.buyFilters.isNullOrEmpty() && !fragment.sellFilters.isNullOrEmpty()
    }
}
