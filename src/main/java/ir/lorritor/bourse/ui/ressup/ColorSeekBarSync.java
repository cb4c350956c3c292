/*
 * Handles a picked color, passed as a boxed Number. It writes the color into a shared IntRef so
 * the enclosing code can read the latest choice, then repaints two gradient seek bars and a
 * preview swatch with it.
 */
package ir.lorritor.bourse.ui.ressup;

import android.widget.ImageView;

import com.github.norvebex.colorwheel.gradientseekbar.GradientSeekBar;

import kotlin.jvm.internal.Ref;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ColorSeekBarSync extends Lambda implements Function1
{
    public final Ref.IntRef colorRef;
    public final GradientSeekBar firstBar;
    public final GradientSeekBar secondBar;
    public final ImageView preview;

    @Override
    public final Object invoke(Object p1)
    {
        int color = ((Number) p1).intValue();
        colorRef.element = color;
        // The picked color is the starting color of both gradients, and each bar keeps its own
        // fixed second color.
        firstBar.setColors(color, -16777216);
        secondBar.setColors(color, -1);
        preview.setBackgroundColor(color);
        return Unit.INSTANCE;
    }

    public ColorSeekBarSync(Ref.IntRef colorRef, GradientSeekBar firstBar, GradientSeekBar secondBar, ImageView preview)
    {
        super(1);
        this.colorRef = colorRef;
        this.firstBar = firstBar;
        this.secondBar = secondBar;
        this.preview = preview;
    }
}
