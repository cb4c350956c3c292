/*
 * Deletes a favorite when its TextView is long-pressed. The view's tag gives the list index. The
 * entry is removed, the list is saved as JSON under xchart_favorites, and the favorites grid is
 * rebuilt from the updated list. All needed objects are captured when the listener is created.
 */
package ir.tapsell.plus;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import ir.lorritor.bourse.ui.XChartActivity;
import ir.lorritor.bourse.ui.XChartFunctions;
import ir.prirarel.XChartView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteLongClickListener implements View.OnLongClickListener {
    public final TextView textView;
    public final ArrayList favorites;
    public final SharedPreferences prefs;
    public final Gson gson;
    public final GridLayout grid;
    public final XChartActivity activity;
    public final XChartView chartView;
    public final BottomSheetDialog dialog;

    public FavoriteLongClickListener(TextView textView, ArrayList arrayList, SharedPreferences sharedPreferences, Gson gson, GridLayout gridLayout, XChartActivity xChartActivity, XChartView xChartView, BottomSheetDialog bottomSheetDialog) {
        this.textView = textView;
        this.favorites = arrayList;
        this.prefs = sharedPreferences;
        this.gson = gson;
        this.grid = gridLayout;
        this.activity = xChartActivity;
        this.chartView = xChartView;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final boolean onLongClick(View view) {
        View textView = this.textView;
        // Each check throws with the captured name if that field is null, before any change is
        // made.
        Intrinsics.checkNotNullParameter(textView, "$textView");
        ArrayList arrayListFavorites = this.favorites;
        Intrinsics.checkNotNullParameter(arrayListFavorites, "$arrayListFavorites");
        Gson gson = this.gson;
        Intrinsics.checkNotNullParameter(gson, "$gson");
        GridLayout grid_favorites = this.grid;
        Intrinsics.checkNotNullParameter(grid_favorites, "$grid_favorites");
        XChartActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        XChartView chartView = this.chartView;
        Intrinsics.checkNotNullParameter(chartView, "$chartView");
        BottomSheetDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // parseInt yields an int, so remove(int) deletes by index, not by value. A non-numeric tag
        // throws NumberFormatException, and an index outside the list throws
        // IndexOutOfBoundsException.
        arrayListFavorites.remove(Integer.parseInt(textView.getTag().toString()));
        SharedPreferences sharedPreferences = this.prefs;
        String strX = gson.toJson(arrayListFavorites);
        SharedPreferences.Editor editorEdit = sharedPreferences.edit();
        editorEdit.putString("xchart_favorites", strX);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editorEdit.apply();
        // Rebuilds the grid from the changed list so the shown favorites match what was saved.
        XChartFunctions.Factory.populateFavorites(grid_favorites, arrayListFavorites, activity, chartView, dialog, sharedPreferences, gson);
        // Returning true consumes the long click.
        return true;
    }
}
