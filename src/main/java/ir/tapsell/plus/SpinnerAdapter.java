/*
 * String adapter that inflates list_spinner rows and applies the app font to each row's
 * txt_spinner text, for both the closed spinner and its drop-down list.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import ir.lorritor.bourse.Helpers;
import ir.lorritor.bourse.R;

import java.util.List;

public class SpinnerAdapter extends ArrayAdapter<String> {
    public SpinnerAdapter(Context context, List<String> list) {
        super(context, R.layout.list_spinner, list);
    }

    @Override
    public final View getDropDownView(int i, View view, ViewGroup viewGroup) {
        // The drop-down reuses the getView row rather than a separate drop-down layout, so both
        // look the same; every row must contain txt_spinner.
        View view2 = super.getView(i, view, viewGroup);
        Helpers.Factory.applyFontToView(view2.findViewById(R.id.txt_spinner), false);
        return view2;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View view2 = super.getView(i, view, viewGroup);
        Helpers.Factory.applyFontToView(view2.findViewById(R.id.txt_spinner), false);
        return view2;
    }
}
