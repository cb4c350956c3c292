package ir.tapsell.plus

import ir.lorritor.bourse.calls.CallFilterModel.FilterModel
import ir.lorritor.bourse.ui.filtermodel.NewFilterModelFragment

/**
 * Receives the condition that the create-condition screen leaves under "newFilterModel" and adds
 * it to the filter model being edited. Only a return from the add button (addToFilter) adds, and
 * a condition already added is not added again when the value is delivered once more.
 */
class g03(private val fragment: NewFilterModelFragment) {
    fun invoke(value: Any?) {
        val filter = value as? FilterModel ?: return
        if (!fragment.addToFilter || filter === fragment.lastAddedFilter) return
        fragment.addToFilter = false
        if (fragment.filters == null) fragment.filters = ArrayList()
        fragment.filters!!.add(filter)
        fragment.lastAddedFilter = filter
        fragment.showConditions()
    }
}
