/*
 * Draws a circular progress indicator on a canvas. adjustCanvas must run before fillTrack and
 * fillIndicator: it moves the origin to the circle's centre, scales indicator units to the target
 * rect and rotates so angle zero points up. It also stores the stroke width, corner radius,
 * direction sign and radius that the other two methods read. fillTrack strokes a full ring.
 * fillIndicator strokes an arc between two fractions of a turn and, when rounded, adds a cap at
 * each end through drawCap.
 */
package ir.tapsell.plus;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;

public final class CircularIndicatorDrawable extends IndicatorDrawingDelegate {

    public int arcDirection;

    public float adjustedTrackThickness;

    public float adjustedCornerRadius;

    public float adjustedRadius;

    public CircularIndicatorDrawable(CircularProgressIndicatorSpec circularProgressIndicatorSpec) {
        super(circularProgressIndicatorSpec);
        this.arcDirection = 1;
    }

    /**
     * The size is g plus twice h: with g=40 and h=4 it is 48.
     */
    public final int getIndicatorSize() {
        return ((CircularProgressIndicatorSpec) this.spec).g + (((CircularProgressIndicatorSpec) this.spec).h * 2);
    }

    @Override // ir.tapsell.plus.IndicatorDrawingDelegate
    public final void adjustCanvas(Canvas canvas, Rect rect, float f2) {
        // These are the pixels per indicator unit on each axis: a rect 96 pixels wide with size 48
        // gives 2.
        float width = (float) rect.width() / getIndicatorSize();
        float height = (float) rect.height() / getIndicatorSize();
        IndicatorSpec baseSpec = this.spec;
        // The centre lies g/2 plus h units in from the corner: with g=40 and h=4 that is 24, and
        // the clip then spans -24 to 24.
        float f3 = (((CircularProgressIndicatorSpec) baseSpec).g / 2.0f) + ((CircularProgressIndicatorSpec) baseSpec).h;
        canvas.translate((f3 * width) + rect.left, (f3 * height) + rect.top);
        canvas.scale(width, height);
        canvas.rotate(-90.0f);
        float f4 = -f3;
        float f5 = f3;
        canvas.clipRect(f4, f4, f5, f5);
        IndicatorSpec currentSpec = this.spec;
        // An i of 0 keeps positive sweeps clockwise on screen, and any other value negates every
        // angle to mirror the arc.
        this.arcDirection = ((CircularProgressIndicatorSpec) currentSpec).i == 0 ? 1 : -1;
        // f2 scales the stroke width and corner radius, so at 0 both vanish and at 1 they are full
        // size.
        this.adjustedTrackThickness = ((CircularProgressIndicatorSpec) currentSpec).a * f2;
        this.adjustedCornerRadius = ((CircularProgressIndicatorSpec) currentSpec).b * f2;
        // The radius is measured to the middle of the stroke: with g=40 and a=4 it is 18.
        this.adjustedRadius = (((CircularProgressIndicatorSpec) currentSpec).g - ((CircularProgressIndicatorSpec) currentSpec).a) / 2.0f;
        // While showing or hiding, the radius shifts by a*(1-f2)/2 so that one stroke edge stays
        // still as the stroke thins. In the first branch the outer edge stays fixed, and in the
        // second the inner edge does. With a=4 and f2=0.5 the shift is 1.
        if ((drawable.isShowing() && ((CircularProgressIndicatorSpec) this.spec).e == 2) || (drawable.isHiding() && ((CircularProgressIndicatorSpec) this.spec).f == 1)) {
            this.adjustedRadius += (((CircularProgressIndicatorSpec) this.spec).a * (1.0f - f2)) / 2.0f;
        } else if ((drawable.isShowing() && ((CircularProgressIndicatorSpec) this.spec).e == 1) || (drawable.isHiding() && ((CircularProgressIndicatorSpec) this.spec).f == 2)) {
            this.adjustedRadius -= (((CircularProgressIndicatorSpec) this.spec).a * (1.0f - f2)) / 2.0f;
        }
    }

    @Override // ir.tapsell.plus.IndicatorDrawingDelegate
    public final void fillIndicator(Canvas canvas, Paint paint, float f2, float f3, int i) {
        // Equal fractions mean an empty arc, so nothing is drawn.
        if (f2 == f3) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setAntiAlias(true);
        paint.setColor(i);
        paint.setStrokeWidth(this.adjustedTrackThickness);
        float f4 = this.arcDirection;
        // The start angle is the start fraction of a full turn, signed by direction: 0.25 gives 90
        // degrees.
        float f5 = f2 * 360.0f * f4;
        // When the end fraction is below the start, the arc wraps past zero: a start of 0.75 and
        // an end of 0.25 give (1.25-0.75)*360, which is 180 degrees.
        float f6 = (f3 >= f2 ? f3 - f2 : (1.0f + f3) - f2) * 360.0f * f4;
        float f7 = this.adjustedRadius;
        canvas.drawArc(new RectF(-f7, -f7, f7, f7), f5, f6, false, paint);
        // Caps are drawn only when corners are rounded and the arc is partial, because a full ring
        // has no ends.
        if (this.adjustedCornerRadius > 0.0f && Math.abs(f6) < 360.0f) {
            paint.setStyle(Paint.Style.FILL);
            drawCap(canvas, paint, this.adjustedTrackThickness, this.adjustedCornerRadius, f5);
            drawCap(canvas, paint, this.adjustedTrackThickness, this.adjustedCornerRadius, f5 + f6);
        }
    }

    @Override // ir.tapsell.plus.IndicatorDrawingDelegate
    public final void fillTrack(Canvas canvas, Paint paint) {
        // The track colour d is combined with the drawable's current alpha.
        int withAlpha = ThemeColors2.withAlpha(((CircularProgressIndicatorSpec) this.spec).d, drawable.getAlpha());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setAntiAlias(true);
        paint.setColor(withAlpha);
        paint.setStrokeWidth(this.adjustedTrackThickness);
        float f2 = this.adjustedRadius;
        canvas.drawArc(new RectF(-f2, -f2, f2, f2), 0.0f, 360.0f, false, paint);
    }

    @Override // ir.tapsell.plus.IndicatorDrawingDelegate
    public final int getPreferredWidth() {
        // Width and height both return the indicator size, so the preferred shape is square.
        return getIndicatorSize();
    }

    @Override // ir.tapsell.plus.IndicatorDrawingDelegate
    public final int getPreferredHeight() {
        return getIndicatorSize();
    }

    /**
     * Rotates the canvas to angle f4 and draws a rounded rectangle as wide as the stroke. The
     * rectangle straddles the radius on the x axis and spans -f3 to f3. The canvas is then
     * restored so that later drawing is not rotated.
     */
    public final void drawCap(Canvas canvas, Paint paint, float f2, float f3, float f4) {
        canvas.save();
        canvas.rotate(f4);
        float f5 = this.adjustedRadius;
        float f6 = f2 / 2.0f;
        canvas.drawRoundRect(new RectF(f5 - f6, f3, f5 + f6, -f3), f3, f3, paint);
        canvas.restore();
    }
}
