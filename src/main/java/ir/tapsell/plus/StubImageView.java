/*
 * ImageView subclass built with a null context whose onDraw and onMeasure each throw instead of
 * drawing or measuring.
 */
package ir.tapsell.plus;

import android.graphics.Canvas;
import android.widget.ImageView;

public final class StubImageView extends ImageView {
    protected StubImageView() {
        super(null);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        throw null;
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        throw null;
    }
}
