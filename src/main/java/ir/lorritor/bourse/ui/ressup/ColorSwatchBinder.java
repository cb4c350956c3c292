/*
 * A two-argument Kotlin callback that records the color from its second argument in a shared
 * IntRef and paints the preview's background with it.
 */
package ir.lorritor.bourse.ui.ressup;

import android.widget.ImageView;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ColorSwatchBinder extends Lambda implements Function2
{
    public final Ref.IntRef colorRef;
    public final ImageView preview;

    public ColorSwatchBinder(Ref.IntRef colorRef, ImageView preview)
    {
        super(2);
        this.colorRef = colorRef;
        this.preview = preview;
    }

    @Override
    public final Object invoke(Object p1, Object p2)
    {
        ((Number) p1).floatValue();
        // The first argument must still be a Number or its cast throws ClassCastException; only
        // the second argument is kept.
        int color = ((Number) p2).intValue();
        colorRef.element = color;
        preview.setBackgroundColor(color);
        return Unit.INSTANCE;
    }
}
