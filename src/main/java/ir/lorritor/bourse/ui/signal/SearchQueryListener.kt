package ir.lorritor.bourse.ui.signal

import androidx.appcompat.widget.SearchView

/**
 * The shareholders-today search box: each change or submit becomes the fragment's text filter
 * and the list is shown again; a submit also closes the keyboard.
 */
class SearchQueryListener(
    private val searchView: SearchView,
    private val fragment: ShareholdersTodayFragment
) : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String?): Boolean {
        fragment.filterQuery = query?.trim().orEmpty()
        fragment.showShareholders()
        searchView.clearFocus()
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        fragment.filterQuery = newText?.trim().orEmpty()
        fragment.showShareholders()
        return true
    }
}
