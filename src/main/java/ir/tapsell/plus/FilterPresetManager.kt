/*
 * Stores named filter presets as one JSON list in the private "filter_presets" shared preferences,
 * next to the id of the last selected preset. Every change reads the whole list through
 * loadPresets, builds a new list and writes it back through savePresets. Because of that, entries
 * that fail validation are dropped on the next write. Adding stops at 500 presets, and removing a
 * preset also clears the last selected id when it matches.
 */
package ir.tapsell.plus

import android.content.Context
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ir.lorritor.bourse.calls.CallFilterModel

object FilterPresetManager {
    private val gson = Gson()
    private const val KEY_PRESETS = "presets"

    fun loadPresets(ctx: Context): List<MultiFilterAdvancePreset> {
        val prefs = ctx.getSharedPreferences("filter_presets", Context.MODE_PRIVATE)
        // When nothing is stored, the result is an empty list.
        val json = prefs.getString(KEY_PRESETS, null) ?: return emptyList()
        
        // Any failure while parsing is treated as if no presets were stored
        val presets = runCatching {
            // The TypeToken keeps the element type, so Gson builds MultiFilterAdvancePreset
            // objects rather than generic maps.
            val type = object : TypeToken<List<MultiFilterAdvancePreset>>() {}.type
            gson.fromJson<List<MultiFilterAdvancePreset>>(json, type)
        }.getOrNull() ?: return emptyList()
        // Drop null entries and presets with a missing id, name or filter list
        return presets
            .filterNotNull()
            .filter { it.id != null && it.name != null && it.filters != null }
    }

    fun isPresetLimitReached(ctx: Context): Boolean {
        val currentPresets = loadPresets(ctx)
        // This is the same 500 cap that addPreset enforces.
        return currentPresets.size >= 500
    }

    fun removePreset(ctx: Context, id: String) {
        val currentPresets = loadPresets(ctx)
        // An id that is not present leaves the list as it was, but the list is still written back.
        val newPresets = currentPresets.filter { it.id != id }
        savePresets(ctx, ArrayList(newPresets))
        // Clear last selected if it was deleted
        if (getLastSelectedPresetId(ctx) == id) {
            setLastSelectedPresetId(ctx, null)
        }
    }

    fun updatePreset(ctx: Context, id: String, name: String, filters: ArrayList<CallFilterModel.FilterModelMultipleAdvance>) {
        val currentPresets = loadPresets(ctx)
        // Presets whose id matches get the new name and filters; when none match, the unchanged
        // list is still saved.
        val updatedPresets = currentPresets.map { preset ->
            if (preset.id == id) {
                preset.copy(name = name, filters = filters)
            } else {
                preset
            }
        }
        savePresets(ctx, ArrayList(updatedPresets))
    }

    fun addPreset(ctx: Context, name: String, filters: ArrayList<CallFilterModel.FilterModelMultipleAdvance>): MultiFilterAdvancePreset? {
        val currentPresets = loadPresets(ctx)
        if (currentPresets.size >= 500) {
            return null
        }
        // No id is passed here, so the new preset's id comes from MultiFilterAdvancePreset itself;
        // the returned object lets the caller learn it.
        val newPreset = MultiFilterAdvancePreset(name = name, filters = filters)
        val updatedPresets = ArrayList(currentPresets + newPreset)
        savePresets(ctx, updatedPresets)
        return newPreset
    }

    private fun savePresets(ctx: Context, list: ArrayList<MultiFilterAdvancePreset>) {
        val prefs = ctx.getSharedPreferences("filter_presets", Context.MODE_PRIVATE)
        // Without commit = true, the edit helper applies the change asynchronously.
        prefs.edit {
            putString(KEY_PRESETS, gson.toJson(list))
        }
    }

    fun setLastSelectedPresetId(ctx: Context, presetId: String?) {
        val prefs = ctx.getSharedPreferences("filter_presets", Context.MODE_PRIVATE)
        // Passing null to putString removes the key, so getLastSelectedPresetId then returns null.
        prefs.edit { putString("last_selected_preset_id", presetId) }
    }

    fun getLastSelectedPresetId(ctx: Context): String? {
        val prefs = ctx.getSharedPreferences("filter_presets", Context.MODE_PRIVATE)
        return prefs.getString("last_selected_preset_id", null)
    }

    /**
     * Removes filters whose key is not contained in [validFilterKeys].
     * Presets that become empty after removal are deleted entirely.
     * Returns true if any changes were made to the stored presets.
     */
    fun removeInvalidFilters(ctx: Context, validFilterKeys: Set<String>): Boolean {
        val currentPresets = loadPresets(ctx)
        var changed = false

        // Example: filters with _id a and b and validFilterKeys {a} keep only a; with an empty key
        // set every filter fails, so the preset is dropped.
        val updatedPresets = currentPresets.mapNotNull { preset ->
            val validFilters = preset.filters.filter { it._id in validFilterKeys }
            when {
                validFilters.size != preset.filters.size -> {
                    changed = true
                    if (validFilters.isEmpty()) null
                    else preset.copy(filters = ArrayList(validFilters))
                }
                else -> preset
            }
        }

        // Storage is rewritten only when at least one preset lost a filter.
        if (changed) {
            savePresets(ctx, ArrayList(updatedPresets))
        }
        return changed
    }
}
