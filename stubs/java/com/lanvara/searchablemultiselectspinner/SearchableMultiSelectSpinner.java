package com.lanvara.searchablemultiselectspinner;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;

import ir.tapsell.plus.SearchableItem;
import ir.tapsell.plus.SelectionCompleteListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the searchable multi-select spinner library (com.lanvara.searchablemultiselectspinner):
 * a plain multi-choice dialog over the items' titles. The confirm button hands the checked items to
 * the listener; the optional clear button unchecks them all. The typeface is not applied.
 */
public class SearchableMultiSelectSpinner {

    public static void show(Context context, String title, String positiveText, List<SearchableItem> items,
                            SelectionCompleteListener listener, Typeface typeface) {
        Companion.show(context, title, positiveText, items, listener, typeface, null);
    }

    public static final class Companion {
        public static void show(Context context, String title, String positiveText, List<SearchableItem> items,
                                SelectionCompleteListener listener, Typeface typeface, String clearText) {
            String[] titles = new String[items.size()];
            boolean[] checked = new boolean[items.size()];
            for (int i = 0; i < items.size(); i++) {
                titles[i] = items.get(i).text;
                checked[i] = items.get(i).isSelected;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMultiChoiceItems(titles, checked, (dialog, which, isChecked) -> items.get(which).isSelected = isChecked)
                    .setPositiveButton(positiveText, (dialog, which) -> {
                        ArrayList<SearchableItem> selected = new ArrayList<>();
                        for (SearchableItem item : items) {
                            if (item.isSelected) {
                                selected.add(item);
                            }
                        }
                        listener.onCompleteSelection(selected);
                    });
            if (clearText != null) {
                builder.setNeutralButton(clearText, (dialog, which) -> {
                    for (SearchableItem item : items) {
                        item.isSelected = false;
                    }
                    listener.onCompleteSelection(new ArrayList<>());
                });
            }
            builder.show();
        }
    }
}
