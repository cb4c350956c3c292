/*
 * ArrayAdapter for a MaterialAutoCompleteTextView dropdown that highlights the row whose text
 * equals the field's current text. updateColors derives a pressed-only ripple list and a
 * selected/hovered tint list from the text view's simpleItemSelectedColor and
 * simpleItemSelectedRippleColor, and getView applies them as row backgrounds. The constructor
 * calls updateColors, and getView reads only those cached lists. So if the ripple color changes
 * later, updateColors must run again before rows pick it up.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public final class DropdownAdapter extends ArrayAdapter {

    public final MaterialAutoCompleteTextView textView;
    /**
     * Null when the text view has no ripple color; otherwise pressed maps to the ripple's pressed
     * color and every other state maps to 0, which is transparent.
     */
    public ColorStateList selectedRipple;
    /**
     * Null when the selected color is 0 or the ripple color is null.
     */
    public ColorStateList selectedTint;

    public DropdownAdapter(MaterialAutoCompleteTextView autoCompleteTextView, Context context, int i, String[] strArr) {
        super(context, i, strArr);
        this.textView = autoCompleteTextView;
        updateColors();
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View view2 = super.getView(i, view, viewGroup);
        if (view2 instanceof TextView) {
            TextView textView = (TextView) view2;
            MaterialAutoCompleteTextView materialAutoCompleteTextView = this.textView;
            // A row is highlighted only on an exact text match and when a selected color is set; a
            // color of 0 means none is set.
            boolean selected = materialAutoCompleteTextView.getText().toString().contentEquals(textView.getText()) && materialAutoCompleteTextView.simpleItemSelectedColor != 0;
            Drawable colorDrawable = null;
            if (selected) {
                Drawable colorDrawable2 = new ColorDrawable(materialAutoCompleteTextView.simpleItemSelectedColor);
                ColorStateList colorStateList = this.selectedRipple;
                if (colorStateList != null) {
                    DrawableCompat.setTintList(colorDrawable2, this.selectedTint);
                    // The tinted color drawable becomes the ripple's content, so pressing shows
                    // the ripple over the selected color.
                    colorDrawable = new RippleDrawable(colorStateList, colorDrawable2, null);
                } else {
                    colorDrawable = colorDrawable2;
                }
            }
            // Non-matching rows get null, which clears any highlight left on a recycled view.
            ViewCompat.setBackground(textView, colorDrawable);
        }
        return view2;
    }

    /**
     * Rebuilds both cached color lists from the text view's current colors.
     */
    public final void updateColors() {
        int i;
        MaterialAutoCompleteTextView materialAutoCompleteTextView = this.textView;
        ColorStateList colorStateList = null;
        if (materialAutoCompleteTextView.simpleItemSelectedRippleColor != null) {
            int[] iArr = {android.R.attr.state_pressed};
            ColorStateList colorStateList2 = materialAutoCompleteTextView.simpleItemSelectedRippleColor;
            i = colorStateList2.getColorForState(iArr, 0);
        } else {
            i = 0;
        }
        if (materialAutoCompleteTextView.simpleItemSelectedRippleColor == null) {
            colorStateList = null;
        } else {
            // State sets are matched in order, so pressed gets color i and the empty set catches
            // every other state with 0.
            colorStateList = new ColorStateList(new int[][]{new int[]{android.R.attr.state_pressed}, new int[0]}, new int[]{i, 0});
        }
        this.selectedRipple = colorStateList;
        int i2 = materialAutoCompleteTextView.simpleItemSelectedColor;
        if (i2 == 0 || materialAutoCompleteTextView.simpleItemSelectedRippleColor == null) {
            colorStateList = null;
        } else {
            // A negative attribute id means "not in this state", so hover and selected apply only
            // while the row is not pressed.
            int[] iArr2 = {android.R.attr.state_hovered, -android.R.attr.state_pressed};
            int[] iArr3 = {android.R.attr.state_selected, -android.R.attr.state_pressed};
            int[] iArr4 = new int[3];
            ColorStateList colorStateList3 = materialAutoCompleteTextView.simpleItemSelectedRippleColor;
            int colorForState = colorStateList3.getColorForState(iArr3, 0);
            ColorStateList colorStateList4 = materialAutoCompleteTextView.simpleItemSelectedRippleColor;
            // compositeColors draws the ripple's state color over the selected color; for example,
            // half-transparent black over opaque white gives a mid grey.
            iArr4[0] = ColorUtils.compositeColors(colorForState, i2);
            iArr4[1] = ColorUtils.compositeColors(colorStateList4.getColorForState(iArr2, 0), i2);
            iArr4[2] = i2;
            // The order is selected, then hovered, then default. A row that is both selected and
            // hovered takes the selected entry, and all other rows get the plain selected color.
            colorStateList = new ColorStateList(new int[][]{iArr3, iArr2, new int[0]}, iArr4);
        }
        this.selectedTint = colorStateList;
    }
}
