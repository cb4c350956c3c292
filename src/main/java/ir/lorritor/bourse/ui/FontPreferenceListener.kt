/*
 * Saves the settings screen's three font spinner positions whenever any of them changes, then
 * reloads the fonts and reapplies them to the fragment, rebuilding the settings screen when asked.
 */
package ir.lorritor.bourse.ui

import android.content.SharedPreferences
import android.view.View
import android.widget.AdapterView

import androidx.navigation.fragment.findNavController

import ir.lorritor.bourse.App
import ir.lorritor.bourse.R

class FontPreferenceListener(private val preferences: SharedPreferences, private val fragment: SettingsFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
        // Every spinner is read from the fragment's binding instead of using position, so all
        // three keys are rewritten on each selection.
        this.preferences.edit().putInt("settings_font_size", this.fragment.binding.spinnerFontSize.getSelectedItemPosition()).apply()
        this.preferences.edit().putInt("settings_font_thick", this.fragment.binding.spinnerFontThick.getSelectedItemPosition()).apply()
        this.preferences.edit().putInt("settings_font_digit", this.fragment.binding.spinnerFontDigit.getSelectedItemPosition()).apply()
        App.loadFonts()
        this.fragment.setFonts()
        // In the shown code only FontSizeSelectionListener sets reload; popping and navigating
        // again to the settings destination rebuilds the screen.
        if (this.fragment.reload) {
            this.fragment.reload = false
            val navController = this.fragment.findNavController()
            navController.popBackStack()
            navController.navigate(R.id.navigation_settings)
        }
    }

    override fun onNothingSelected(parentView: AdapterView<*>?) {
    }
}
