/*
 * Spinner adapter whose closed view is always one header TextView and whose dropdown rows are
 * checkboxes. Checked state is loaded once in the constructor from the default SharedPreferences.
 * Each position is read as a boolean under the key prefix plus the index. The state is kept in
 * checkedItems, and each row is bound from it. Changes go to the caller's checkListener and to an
 * ItemClickHandler built for each row. Text goes through Helpers.Factory font handling, with an
 * extra pass when rtl is set.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import ir.lorritor.bourse.Helpers;
import ir.lorritor.bourse.R;

import java.util.ArrayList;

public class CheckBoxSpinnerAdapter extends ArrayAdapter {
    public final CompoundButton.OnCheckedChangeListener checkListener;
    public final TextView headerView;
    /**
     * Holds only positions that are checked, because the constructor stores true entries alone;
     * its size is therefore the number of checked positions.
     */
    public final SparseBooleanArray checkedItems = new SparseBooleanArray();
    public final SharedPreferences prefs;
    public final String prefKey;
    public final boolean rtl;

    /**
     * Looked up by index with valueAt, not by key, throughout this adapter.
     */
    public final SparseArray items;

    public CheckBoxSpinnerAdapter(@NonNull Context context, SparseArray<String> items, String header, CompoundButton.OnCheckedChangeListener checkListener, String prefPrefix, boolean rtl) {
        super(context, 0);
        this.items = items;
        headerView = new TextView(context);
        headerView.setText(header);
        int padding = Helpers.Factory.dpToPx(7);
        headerView.setPadding(padding, padding, padding, padding);
        headerView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.75f);
        // Re-applies the size in whole pixels: 12.75 dip at density 2 is 25.5 px, which is floored
        // to 25 px.
        headerView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) Math.floor(headerView.getTextSize()));
        headerView.setTextColor(ContextCompat.getColor(context, R.color.colorTextBlack));
        if (rtl)
            Helpers.Factory.applyFontToView(headerView, false);
        this.prefKey = prefPrefix;
        this.rtl = rtl;

        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        checkedItems.clear();
        for (int i = 0; i < items.size(); i++) {
            // With prefix "filter", position 3 is read from key "filter3"; a missing key counts as
            // unchecked.
            Boolean checked = prefs.getBoolean(prefKey + i, false);
            if (checked)
                checkedItems.put(i, true);
        }

        this.checkListener = checkListener;
    }

    /**
     * Counts one per entry in checkedItems, so the result equals its size and is 0 when nothing is
     * checked.
     */
    public final Integer getCheckedCount() {
        int count = 0;
        if (checkedItems.size() > 0) {
            for (int i = 0; i < checkedItems.size(); i++) {
                count++;
            }
        }
        return count;
    }

    /**
     * Joins the labels with no separator, in the ascending key order that SparseBooleanArray
     * keeps; returns an empty string when nothing is checked.
     */
    public final String getCheckedText() {
        StringBuilder text = new StringBuilder();
        if (checkedItems.size() > 0) {
            for (int i = 0; i < checkedItems.size(); i++) {
                int key = checkedItems.keyAt(i);
                // The stored position is used as an index into items with valueAt, which matches
                // getItem.
                text.append((String) items.valueAt(key));
            }
        }
        return text.toString();
    }

    /**
     * Same order and lookup as getCheckedText, but the labels are returned as a list; the list is
     * empty when nothing is checked.
     */
    public final ArrayList<String> getCheckedItems() {
        ArrayList<String> items = new ArrayList<>();
        if (checkedItems.size() > 0) {
            for (int i = 0; i < checkedItems.size(); i++) {
                int key = checkedItems.keyAt(i);
                items.add((String) this.items.valueAt(key));
            }
        }
        return items;
    }

    @Override
    public final String getItem(int position) {
        return (String) items.valueAt(position);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    @NonNull
    public final View getDropDownView(final int position, View view, @NonNull ViewGroup parent) {

        // Builds the row only when there is no view to recycle; a recycled row reuses the holder
        // stored on its DropDownRowLayout.
        if (view == null) {
            final Context context = getContext();

            DropDownRowLayout dropDownLayout = new DropDownRowLayout(context);
            view = dropDownLayout;

            AbsListView.LayoutParams parentParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ViewGroup.MarginLayoutParams checkBoxLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int margin = Helpers.Factory.dpToPx(2);
            checkBoxLayoutParams.setMargins(margin, margin, margin * 2, margin);

            view.setLayoutParams(parentParams);
            dropDownLayout.setOrientation(LinearLayout.HORIZONTAL);
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));

            CheckBox checkBox = new CheckBox(context);
            TextView checkBoxTextView = new TextView(context);

            checkBox.setLayoutParams(checkBoxLayoutParams);
            checkBox.setTextColor(ContextCompat.getColor(context, R.color.colorTextBlack));
            checkBox.setChecked(true);
            int padding = Helpers.Factory.dpToPx(2);
            checkBoxTextView.setPadding(padding, padding, padding, padding);
            Helpers.Factory.applyFontToView(checkBoxTextView, true);
            // The secondary text view is created hidden, so only the checkbox label shows; it
            // still receives the item text on every bind.
            checkBoxTextView.setVisibility(View.GONE);


            // The holder carries the checkbox as primary and the text view as secondary, so later
            // binds can reach both without searching the row.
            LockedCache holder = new LockedCache(17, false);
            holder.secondary = checkBoxTextView;
            holder.primary = checkBox;

            dropDownLayout.holder = holder;

            dropDownLayout.addView(checkBox);
            dropDownLayout.addView(checkBoxTextView);

        }

        // Everything below runs for new and recycled rows alike, so each bind fully resets the
        // text, font, checked state and listeners.
        LockedCache holder = ((DropDownRowLayout) view).holder;

        ((TextView) holder.secondary).setText(getItem(position));
        if (this.rtl)
            Helpers.Factory.applyFontToView((TextView) holder.secondary, false);
        ((CheckBox) holder.primary).setText(getItem(position));
        if (this.rtl) {
            ((CheckBox) holder.primary).setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            Helpers.Factory.applyFontToView((CheckBox) holder.primary, false);
        }
        ((CheckBox) holder.primary).setOnCheckedChangeListener(null);
        ((CheckBox) holder.primary).setChecked(checkedItems.get(position, false));
        ((CheckBox) holder.primary).setOnCheckedChangeListener(checkListener);
        ((CheckBox) holder.primary).setOnClickListener(new ItemClickHandler(position, 0, this));

        return view;
    }

    @Override
    @NonNull
    public final View getView(final int position, View view, @NonNull ViewGroup parent) {

        Helpers.Factory.applyFontToView(headerView, true);
        return headerView;
    }
}
