/*
 * Reacts to a colour picked on the wheel. The colour goes into a shared IntRef, is set on both
 * gradient seek bars and fills the preview, so all three views show the same pick.
 */
package ir.lorritor.bourse.ui;

import android.widget.ImageView;

import com.github.norvebex.colorwheel.gradientseekbar.GradientSeekBar;

import kotlin.jvm.internal.Ref;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ColorWheelListener extends Lambda implements Function1 {
    public final Ref.IntRef colorRef;
    public final GradientSeekBar firstBar;
    public final GradientSeekBar secondBar;
    public final ImageView preview;

    public ColorWheelListener(Ref.IntRef intHolder, GradientSeekBar gradientSeekBar, GradientSeekBar gradientSeekBar2, ImageView imageView) {
        super(1);
        this.colorRef = intHolder;
        this.firstBar = gradientSeekBar;
        this.secondBar = gradientSeekBar2;
        this.preview = imageView;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        this.colorRef.element = intValue;
        // The first bar is given the pick with opaque black (-16777216), the second with white
        // (-1); both read colorRef after it was set.
        this.firstBar.setColors(intValue, -16777216);
        this.secondBar.setColors(this.colorRef.element, -1);
        this.preview.setBackgroundColor(this.colorRef.element);
        return Unit.INSTANCE;
    }
}
