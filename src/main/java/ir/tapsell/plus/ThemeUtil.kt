package ir.tapsell.plus

import android.content.Context
import androidx.preference.PreferenceManager

/**
 * Chart screen preferences kept in the default shared preferences: the price adjustment index
 * (0 none, 1 price, 2 volume, 3 price and volume; getFontIndex/setFontIndex) and whether the chart
 * opens in landscape (isLandscape/setLandscape).
 */
object ThemeUtil {
    private const val KEY_ADJUSTMENT = "xchart_adjustment_type"
    private const val KEY_LANDSCAPE = "xchart_landscape"

    @JvmStatic
    fun getFontIndex(context: Context): Int =
        PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_ADJUSTMENT, 0)

    @JvmStatic
    fun setFontIndex(context: Context, index: Int) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(KEY_ADJUSTMENT, index).apply()
    }

    @JvmStatic
    fun isLandscape(context: Context): Boolean =
        PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_LANDSCAPE, false)

    @JvmStatic
    fun setLandscape(context: Context, landscape: Boolean) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_LANDSCAPE, landscape).apply()
    }
}
