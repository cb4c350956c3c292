/*
 * Shows saved advanced filter presets as chips in a ListAdapter, with an add chip represented by
 * an EmptyPreset item. Each PresetItem becomes a chip whose tap and delete icon pass its preset to
 * the matching callback. The add chip's listener is built from this adapter and the constant 9,
 * and the companion's onViewClicked forwards to onAddClick. Which chip is highlighted is kept
 * apart from the list, in selectedPresetId, so changing it redraws every row instead of going
 * through the diff.
 */
package ir.lorritor.bourse.adapters

import android.view.View
import ir.tapsell.plus.ClickDispatcher6
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.databinding.MultipleFiltermodelAdvancePresetAddBinding
import ir.lorritor.bourse.databinding.MultipleFiltermodelAdvancePresetChipBinding
import ir.lorritor.bourse.ui.filtermodel.FilterModelPreset
import ir.tapsell.plus.MultiFilterAdvancePreset

class MultipleSearchFilterModelAdvancePresetChipAdapter(
    private val onPresetClick: (MultiFilterAdvancePreset) -> Unit,
    private val onPresetDelete: (MultiFilterAdvancePreset) -> Unit,
    private val onAddClick: () -> Unit
) : ListAdapter<FilterModelPreset, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        // The add chip's tap (ClickDispatcher6 kind 9).
        @JvmStatic
        fun onViewClicked(adapter: MultipleSearchFilterModelAdvancePresetChipAdapter, view: View) {
            adapter.onAddClick()
        }

        private const val TYPE_PRESET = 0
        private const val TYPE_ADD = 1

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FilterModelPreset>() {
            // Two presets are the same item when their ids match, any two EmptyPreset items count
            // as the same, and a preset never matches an EmptyPreset.
            override fun areItemsTheSame(
                oldItem: FilterModelPreset,
                newItem: FilterModelPreset
            ): Boolean {
                return if (oldItem is FilterModelPreset.PresetItem && newItem is FilterModelPreset.PresetItem) {
                    oldItem.preset.id == newItem.preset.id
                } else {
                    oldItem is FilterModelPreset.EmptyPreset && newItem is FilterModelPreset.EmptyPreset
                }
            }

            override fun areContentsTheSame(
                oldItem: FilterModelPreset,
                newItem: FilterModelPreset
            ): Boolean {
                // Relies on equals of the item types; the selection is not part of the item, so a
                // selection change is not seen here.
                return oldItem == newItem
            }
        }
    }

    /**
     * Id of the highlighted preset; null highlights nothing, and so does an id that no item in the
     * list has.
     */
    private var selectedPresetId: String? = null

    override fun getItemViewType(position: Int): Int {
        // The view type decides which binding onCreateViewHolder inflates, and onBindViewHolder
        // casts the holder based on the same item type, so the two mappings must stay in step.
        return when (getItem(position)) {
            is FilterModelPreset.PresetItem -> TYPE_PRESET
            is FilterModelPreset.EmptyPreset -> TYPE_ADD
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_PRESET) {
            PresetViewHolder(
                MultipleFiltermodelAdvancePresetChipBinding.inflate(inflater, parent, false)
            )
        } else {
            AddViewHolder(
                MultipleFiltermodelAdvancePresetAddBinding.inflate(inflater, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is FilterModelPreset.PresetItem -> {
                (holder as PresetViewHolder).bind(
                    preset = item.preset,
                    isSelected = item.preset.id == selectedPresetId
                )
            }

            is FilterModelPreset.EmptyPreset -> {
                (holder as AddViewHolder).bind()
            }
        }
    }

    fun setSelectedPresetId(id: String?) {
        // Skips the full redraw when the selection is unchanged; otherwise notifyDataSetChanged
        // rebinds every chip, so the old chip loses its highlight and the new one gains it.
        if (selectedPresetId == id) return
        selectedPresetId = id
        notifyDataSetChanged()
    }

    inner class PresetViewHolder(
        private val binding: MultipleFiltermodelAdvancePresetChipBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(preset: MultiFilterAdvancePreset, isSelected: Boolean) {
            binding.tvPresetName.text = preset.name
            binding.root.setBackgroundResource(
                if (isSelected) {
                    R.drawable.bg_multiple_filtermodel_advance_chip_preset_selected
                } else {
                    R.drawable.bg_multiple_filtermodel_advance_chip_preset
                }
            )
            // Listeners are reset on each bind so they report the preset now bound to this
            // recycled chip.
            binding.root.setOnClickListener {
                onPresetClick(preset)
            }
            binding.ivDeletePreset.setOnClickListener {
                onPresetDelete(preset)
            }
            Helpers.Factory.applyFontToViewGroup(binding.root as ViewGroup)
        }
    }

    inner class AddViewHolder(
        private val binding: MultipleFiltermodelAdvancePresetAddBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.root.setOnClickListener(ClickDispatcher6(this@MultipleSearchFilterModelAdvancePresetChipAdapter, 9))
            Helpers.Factory.applyFontToViewGroup(binding.root as ViewGroup)
        }
    }
}
