package com.lanvara.searchablemultiselectspinner;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;

import ir.tapsell.plus.j04;
import ir.tapsell.plus.o14;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the searchable multi-select spinner library (com.lanvara.searchablemultiselectspinner):
 * a plain multi-choice dialog over the items' titles. The confirm button hands the checked items to
 * the listener; the optional clear button unchecks them all. The typeface is not applied.
 */
public class SearchableMultiSelectSpinner {

    public static void b(Context context, String title, String positiveText, List<j04> items, o14 listener,
                         Typeface typeface) {
        a.a(context, title, positiveText, items, listener, typeface, null);
    }

    public static final class a {
        public static void a(Context context, String title, String positiveText, List<j04> items, o14 listener,
                             Typeface typeface, String clearText) {
            String[] titles = new String[items.size()];
            boolean[] checked = new boolean[items.size()];
            for (int i = 0; i < items.size(); i++) {
                titles[i] = items.get(i).a;
                checked[i] = items.get(i).c;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMultiChoiceItems(titles, checked, (dialog, which, isChecked) -> items.get(which).c = isChecked)
                    .setPositiveButton(positiveText, (dialog, which) -> {
                        ArrayList<j04> selected = new ArrayList<>();
                        for (j04 item : items) {
                            if (item.c) {
                                selected.add(item);
                            }
                        }
                        listener.a(selected);
                    });
            if (clearText != null) {
                builder.setNeutralButton(clearText, (dialog, which) -> {
                    for (j04 item : items) {
                        item.c = false;
                    }
                    listener.a(new ArrayList<>());
                });
            }
            builder.show();
        }
    }
}
