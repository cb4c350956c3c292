package ir.tapsell.plus;

import android.view.View;
import android.widget.CheckBox;

/**
 * Click on the check box of a CheckBoxSpinnerAdapter row (kind 0): the row's new state goes into
 * the adapter's checkedItems (only checked rows are held, as the adapter loads them) and into the
 * preferences under prefKey plus the row position.
 */
public final class ItemClickHandler implements View.OnClickListener {
    public final int position;
    public final int kind;
    public final Object target;

    public ItemClickHandler(int position, int kind, Object target) {
        this.position = position;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        CheckBoxSpinnerAdapter adapter = (CheckBoxSpinnerAdapter) target;
        boolean checked = ((CheckBox) view).isChecked();
        if (checked)
            adapter.checkedItems.put(position, true);
        else
            adapter.checkedItems.delete(position);
        adapter.prefs.edit().putBoolean(adapter.prefKey + position, checked).apply();
    }
}
