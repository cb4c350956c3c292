/*
 * Routes a compound button's checked-state change to one of several screens: the mode given at
 * construction picks a branch, and target is cast to the type that branch expects. Some branches
 * hand off to static onCheckedChanged helpers on the target's class, while others update the
 * target's views or preferences inline. If mode and target type do not match, the first change
 * throws a ClassCastException.
 */
package ir.tapsell.plus

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.core.view.children
import com.google.android.material.chip.Chip
import ir.lorritor.bourse.adapters.MembershipPackageAdapter
import ir.lorritor.bourse.adapters.OptionStockAdapter
import ir.lorritor.bourse.calls.OptionApi
import ir.lorritor.bourse.ui.filtermodel.FilterModelSheet
import ir.lorritor.bourse.ui.search.SearchFragment
import ir.lorritor.bourse.ui.strategy.SearchStrategyFragment
import ir.lorritor.gold.ui.GoldRegisterFragment

// One checked-change listener shared by several screens; [mode] selects which action runs.
class CheckedChangeListener(
    val target: Any,
    val mode: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (mode) {
            // Copies this button's state onto another chip so the two stay in step.
            0 -> (target as Chip).isChecked = isChecked
            1 -> GoldRegisterFragment.onCheckedChanged(target as GoldRegisterFragment, buttonView, isChecked)
            2 -> MembershipPackageAdapter.onCheckedChanged(target as MembershipPackageAdapter, buttonView, isChecked)
            3 -> {
                val sheet = target as FilterModelSheet
                var count = 0
                // Every child of filterContainer must be a CheckBox, or the cast fails. The label
                // shows the number of boxes checked, counted fresh on each change.
                sheet.filterContainer.children.forEach { if ((it as CheckBox).isChecked) count++ }
                sheet.filtersCountText.text = "($count مورد)"
            }
            4 -> OptionStockAdapter.onCheckedChanged(target as OptionApi.OptionStock, buttonView, isChecked)
            5 -> (target as PollDialog).showInputs()
            6 -> {
                val sheet = target as PortfolioGroupSheet
                sheet.commissionEnabled = isChecked
                // The flag is persisted before the redraw callback runs, so the redraw and the
                // stored preference agree.
                sheet.prefs.edit().putBoolean("portfolio_commission", sheet.commissionEnabled).apply()
                sheet.reshowCallback.invoke(sheet.priceType, sheet.commissionEnabled)
            }
            // The target box is usable only while this one is checked.
            7 -> (target as CheckBox).isEnabled = isChecked
            8 -> SearchFragment.onCheckedChanged(target as SearchFragment, buttonView, isChecked)
            9 -> SearchStrategyFragment.onCheckedChanged(target as SearchStrategyFragment, buttonView, isChecked)
            else -> {
                // Any mode outside 0 to 9 lands here and expects a StrategyBottomSheet.
                val sheet = target as StrategyBottomSheet
                // The flag is the inverse of the switch: unchecked turns on the last-efficiency
                // view and picks the first header label. The results are then rebound to match.
                sheet.lastEfficiencyEnabled = !isChecked
                val text = sheet.headerEfficiencyText
                val description = if (!isChecked) "آخرین بازده" else "بازده کلی"
                text.text = description
                sheet.bindSearchResults()
            }
        }
    }
}
