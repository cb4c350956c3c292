/*
 * Text span that applies its Typeface both when measuring and when drawing, so measured widths
 * match the drawn text.
 */
package ir.lorritor.bourse;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {
    public final Typeface typeface;
    public CustomTypefaceSpan(String family, Typeface typeface) {
        super(family);
        this.typeface = typeface;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        applyTypeface(textPaint, this.typeface);
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        applyTypeface(textPaint, this.typeface);
    }

    public static void applyTypeface(TextPaint textPaint, Typeface typeface) {
        Typeface typeface2 = textPaint.getTypeface();
        // Styles the previous typeface had that the new one lacks are faked
        int style = (typeface2 == null ? 0 : typeface2.getStyle()) & (~typeface.getStyle());
        // Bit 1 is bold and bit 2 italic: a paint that was BOLD_ITALIC (3) given a plain typeface
        // (0) leaves style 3, so bold is faked and the text is skewed by -0.25; a null previous
        // typeface counts as style 0.
        if ((style & 1) != 0) {
            textPaint.setFakeBoldText(true);
        }
        if ((style & 2) != 0) {
            textPaint.setTextSkewX(-0.25f);
        }
        textPaint.setTypeface(typeface);
    }
}
