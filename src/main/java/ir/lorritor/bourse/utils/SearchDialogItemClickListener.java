/*
 * Handles a tap on the dialog's list. It looks up the item at the tapped position, passes the item
 * and position to the dialog's item click handler, and then closes the dialog.
 */
package ir.lorritor.bourse.utils;

import android.view.View;
import android.widget.AdapterView;

public final class SearchDialogItemClickListener implements AdapterView.OnItemClickListener {
    public final SearchableListDialog dialog;

    public SearchDialogItemClickListener(SearchableListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long l) {
        SearchableListDialog dialog = this.dialog;
        // The handler is read without a null check, so a tap before setItemClickListener (or a
        // saved-state restore) throws a NullPointerException.
        SearchableListDialog.SearchableItemClickHandler itemClickListener = dialog.itemClickListener;
        // The position comes from the list view showing this adapter, so the item is looked up in
        // the same adapter the user sees.
        Object item = dialog.adapter.getItem(i);
        itemClickListener.onSearchableItemClicked(item, i);
        dialog.getDialog().dismiss();
    }
}
