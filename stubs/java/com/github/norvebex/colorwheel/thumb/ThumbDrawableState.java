// Stand-in for the colorwheel library (com.github.norvebex.colorwheel): a saved copy of a thumb's
// look.
package com.github.norvebex.colorwheel.thumb;

import ir.tapsell.plus.ColorWheelThumb;

public final class ThumbDrawableState {
    /** Radius. */
    public final int a;
    /** Fill colour. */
    public final int b;
    /** Border colour. */
    public final int c;
    /** Scale of the inner circle. */
    public final float d;

    public ThumbDrawableState(ColorWheelThumb thumb) {
        this.a = thumb.getRadius();
        this.b = thumb.getFillColor();
        this.c = thumb.getBorderColor();
        this.d = thumb.getScale();
    }
}
