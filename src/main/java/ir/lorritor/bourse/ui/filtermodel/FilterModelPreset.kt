/*
 * Models a preset slot that is either empty or wraps a MultiFilterAdvancePreset.
 */
package ir.lorritor.bourse.ui.filtermodel

import ir.tapsell.plus.MultiFilterAdvancePreset

sealed class FilterModelPreset {
    object EmptyPreset: FilterModelPreset()
    data class PresetItem(val preset: MultiFilterAdvancePreset): FilterModelPreset()
}
