package ir.tapsell.plus

import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.ui.XChartActivity
import ir.lorritor.bourse.ui.XChartFunctions

/**
 * A suggestion picked in the chart favourites sheet (ClickDispatcher9's favourites branch): the
 * tool or indicator of that name becomes the selection that the add button stores.
 */
class FavoriteItemClickListener(
    val selection: SerializableHolders.GenericHolder<XChartFunctions.XChartFavorite?>,
    val txtInstrument: AutoCompleteTextView,
    val items: ArrayList<XChartFunctions.XChartFavorite>,
    val activity: XChartActivity,
    val sheetView: View
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val name = parent.getItemAtPosition(position) as String?
        selection.value = items.firstOrNull { it.name == name }
        Helpers.hideKeyboard(activity, sheetView)
    }
}
