/*
 * NumberPicker whose EditText children get the Persian app font. Each addView overload first
 * forwards to the superclass, then sets App.fontPersian as the typeface if the added child is an
 * EditText. Because all three overloads do this, the font is applied whichever overload adds the
 * field.
 */
package ir.lorritor.bourse;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

public class CustomNumberPicker extends NumberPicker {
    public CustomNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void addView(View it) {
        super.addView(it);
        if (it instanceof EditText) {
            ((EditText) it).setTypeface(App.fontPersian);
        }
    }

    @Override
    public final void addView(View it, ViewGroup.LayoutParams params) {
        super.addView(it, params);
        if (it instanceof EditText) {
            ((EditText) it).setTypeface(App.fontPersian);
        }
    }

    @Override
    public final void addView(View it, int index, ViewGroup.LayoutParams params) {
        super.addView(it, index, params);
        if (it instanceof EditText) {
            ((EditText) it).setTypeface(App.fontPersian);
        }
    }
}
