package ir.tapsell.plus

import ir.lorritor.bourse.ui.filtermodel.MultipleFilterModelAdvanceManager
import ir.lorritor.bourse.ui.social.SocialActions2

/** Confirms deleting a saved preset; a deleted selected preset leaves nothing selected. */
class PresetDeleteConfirmListener(
    private val manager: MultipleFilterModelAdvanceManager,
    private val preset: MultiFilterAdvancePreset
) : SocialActions2.ConfirmListener {
    override fun onConfirm() {
        FilterPresetManager.removePreset(manager.context, preset.id)
        if (manager.selectedPresetId == preset.id) manager.selectedPresetId = null
        manager.updatePresets(false)
    }

    override fun onCancel() {
    }
}
