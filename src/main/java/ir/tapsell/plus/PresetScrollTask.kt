package ir.tapsell.plus

import ir.lorritor.bourse.ui.filtermodel.MultipleFilterModelAdvanceManager

/**
 * Runs once the preset chips are laid out: when asked, scrolls the chip list to the selected
 * preset (the chips follow the presets' order).
 */
class PresetScrollTask(
    private val scrollToSelection: Boolean,
    private val manager: MultipleFilterModelAdvanceManager,
    private val presets: List<MultiFilterAdvancePreset>
) : Runnable {
    override fun run() {
        if (!scrollToSelection) return
        val index = presets.indexOfFirst { it.id == manager.selectedPresetId }
        if (index >= 0) manager.recyclerViewPresets.scrollToPosition(index)
    }
}
