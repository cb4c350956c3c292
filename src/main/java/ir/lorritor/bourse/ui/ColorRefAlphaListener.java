/*
 * Two-argument colour callback that keeps the picked colour in a shared IntRef and paints it on a
 * preview view, so whoever holds the same IntRef sees the latest pick.
 */
package ir.lorritor.bourse.ui;

import android.widget.ImageView;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ColorRefAlphaListener extends Lambda implements Function2 {
    public final Ref.IntRef colorRef;
    public final ImageView preview;

    public ColorRefAlphaListener(Ref.IntRef intHolder, ImageView imageView) {
        super(2);
        this.colorRef = intHolder;
        this.preview = imageView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj).floatValue();
        // The second argument must be a Number; its int value is the colour stored and shown.
        int intValue = ((Number) obj2).intValue();
        this.colorRef.element = intValue;
        this.preview.setBackgroundColor(intValue);
        return Unit.INSTANCE;
    }
}
