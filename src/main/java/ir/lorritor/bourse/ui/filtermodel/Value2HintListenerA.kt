/*
 * Listens to a spinner and sets the hint of the fragment's editValue2 field to one of two names
 * held by the ConditionKind: value2Name for item 0 and value2Name2 for item 1. Any other position,
 * or a null name, leaves the current hint as it is.
 */
package ir.lorritor.bourse.ui.filtermodel

import android.view.View
import android.widget.AdapterView
import ir.tapsell.plus.ConditionKind

class Value2HintListenerA(private val vb: ConditionKind, private val fragment: CreateFilterModelFragment) :
    AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // use position to know the selected item
        when (position) {
            // Position 0 picks value2Name, and position 1 below picks value2Name2.
            0 -> {
                if (vb.value2Name != null)
                    fragment.binding.editValue2.hint = vb.value2Name.toString()
            }
            1 -> {
                if (vb.value2Name2 != null)
                    fragment.binding.editValue2.hint = vb.value2Name2.toString()
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Another interface callback
    }
}
