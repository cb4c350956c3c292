package ir.tapsell.plus;

import java.util.ArrayList;

/**
 * Stand-in for the selection listener of the searchable multi-select spinner library
 * (com.lanvara.searchablemultiselectspinner): gets the items that are selected when the dialog is
 * confirmed.
 */
public interface SelectionCompleteListener {
    void onCompleteSelection(ArrayList<SearchableItem> selectedItems);
}
