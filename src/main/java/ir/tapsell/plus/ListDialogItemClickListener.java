package ir.tapsell.plus;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

/**
 * A row of a SettingsDialogs list dialog was tapped: the listener gets the entry and the dialog
 * closes. mode 0 is the plain list, 1 the list with icons; both do the same.
 */
public final class ListDialogItemClickListener implements AdapterView.OnItemClickListener {
    private final OnListItemPickedListener listener;
    private final Dialog dialog;
    private final String[] items;
    private final int mode;

    public ListDialogItemClickListener(OnListItemPickedListener listener, Dialog dialog, String[] items, int mode) {
        this.listener = listener;
        this.dialog = dialog;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        listener.onItemPicked(position, items[position]);
        dialog.dismiss();
    }
}
