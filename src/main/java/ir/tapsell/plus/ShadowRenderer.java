/*
 * Paints soft shadows: straight edges get a vertical linear gradient and rounded corners a radial
 * one, each fading between startColor, midColor and endColor. setShadowColor derives those three
 * colors from one base color, and the constructors call it before any drawing. The gradient color
 * and position arrays are static, so all instances share them, and each draw overwrites them
 * before building its shader.
 */
package ir.tapsell.plus;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.graphics.ColorUtils;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public class ShadowRenderer {
    public static final int[] linearColors;
    public static final float[] linearPositions;
    public static final int[] radialColors;
    public static final float[] radialPositions;
    public int endColor;
    public int midColor;
    public int startColor;
    public final Path cornerPath = new Path();
    public final Paint fillPaint = new Paint();
    public final Paint cornerPaint = new Paint();
    public final Paint cornerShadowPaint;
    public final Paint edgeShadowPaint;

    static {
        radialColors = new int[4];
        radialPositions = new float[]{0.0f, 0.0f, 0.5f, 1.0f};
        linearColors = new int[3];
        linearPositions = new float[]{0.0f, 0.5f, 1.0f};
    }

    public ShadowRenderer() {
        // -16777216 is 0xFF000000; only its RGB part matters, because setShadowColor replaces the
        // alpha.
        this(-16777216);
    }

    public final void drawCorner(@NonNull Canvas canvas, @Nullable Matrix matrix, @NonNull RectF rectF, int i, float f, float f2) {
        // A negative sweep is the inner-corner case: colors run from end to start and no wedge is
        // built or clipped. Otherwise the wedge path is built and the caller's rectF is grown
        // outward by i.
        boolean z = ((double) f2) < 0.0d;
        Path path = this.cornerPath;
        if (z) {
            int[] iArr = radialColors;
            iArr[0] = 0;
            iArr[1] = this.endColor;
            iArr[2] = this.midColor;
            iArr[3] = this.startColor;
        } else {
            path.rewind();
            path.moveTo(rectF.centerX(), rectF.centerY());
            path.arcTo(rectF, f, f2);
            path.close();
            rectF.inset(-i, -i);
            int[] iArr2 = radialColors;
            iArr2[0] = 0;
            iArr2[1] = this.startColor;
            iArr2[2] = this.midColor;
            iArr2[3] = this.endColor;
        }
        float width = rectF.width() / 2.0f;
        // width is the gradient radius; RadialGradient rejects a radius of zero or below, so
        // nothing is drawn in that case.
        if (width <= 0.0f) {
            return;
        }
        // f3 is where the shadow band starts, as a fraction of the radius; for example, width 20
        // and i 4 give positions 0, 0.8, 0.9 and 1.
        float f3 = 1.0f - (i / width);
        float[] fArr2 = radialPositions;
        fArr2[1] = f3;
        fArr2[2] = ((1.0f - f3) / 2.0f) + f3;
        RadialGradient radialGradient = new RadialGradient(rectF.centerX(), rectF.centerY(), width, radialColors, fArr2, Shader.TileMode.CLAMP);
        Paint paint2 = this.cornerShadowPaint;
        paint2.setShader(radialGradient);
        canvas.save();
        canvas.concat(matrix);
        canvas.scale(1.0f, rectF.height() / rectF.width());
        if (!z) {
            // For outer corners the wedge is clipped out, so shadow lands only outside the shape's
            // corner.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, this.fillPaint);
        }
        canvas.drawArc(rectF, f, f2, true, paint2);
        canvas.restore();
    }

    public final void drawEdge(@NonNull Canvas canvas, @Nullable Matrix matrix, @NonNull RectF rectF, int i) {
        // Grows the caller's rect down by i and then shifts it up by i, so its top rises by i and
        // its bottom stays put; for example, top 10, bottom 20 and i 4 become top 6, bottom 20.
        rectF.bottom += i;
        rectF.offset(0.0f, -i);
        int[] iArr = linearColors;
        iArr[0] = this.endColor;
        iArr[1] = this.midColor;
        iArr[2] = this.startColor;
        Paint paint = this.edgeShadowPaint;
        paint.setShader(new LinearGradient(rectF.left, rectF.top, rectF.left, rectF.bottom, iArr, linearPositions, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(matrix);
        canvas.drawRect(rectF, paint);
        canvas.restore();
    }

    public final void drawCornerShadow(@NonNull Canvas canvas, @Nullable Matrix matrix, @NonNull RectF rectF, int i, float f, float f2, @NonNull float[] fArr) {
        float f3 = f2;
        // A positive sweep is turned into the same arc traced backwards, so drawCorner always
        // takes its negative branch here; for example, start 0, sweep 90 becomes start 90, sweep
        // -90.
        if (f3 > 0.0f) {
            f += f3;
            f3 = -f3;
        }
        drawCorner(canvas, matrix, rectF, i, f, f3);
        Path path = this.cornerPath;
        path.rewind();
        // fArr must hold at least two values: the x and y the filled path starts from.
        path.moveTo(fArr[0], fArr[1]);
        path.arcTo(rectF, f, f3);
        path.close();
        canvas.save();
        canvas.concat(matrix);
        canvas.scale(1.0f, rectF.height() / rectF.width());
        canvas.drawPath(path, this.fillPaint);
        canvas.drawPath(path, this.cornerPaint);
        canvas.restore();
    }

    @NonNull
    public final Paint getCornerPaint() {
        return this.cornerPaint;
    }

    public final void setShadowColor(int i) {
        // Alphas 68, 20 and 0 fade the shadow from partly opaque to fully transparent; cornerPaint
        // takes the strongest of the three.
        this.startColor = ColorUtils.setAlphaComponent(i, 68);
        this.midColor = ColorUtils.setAlphaComponent(i, 20);
        this.endColor = ColorUtils.setAlphaComponent(i, 0);
        this.cornerPaint.setColor(this.startColor);
    }

    public ShadowRenderer(int i) {
        Paint paint = new Paint(4);
        this.cornerShadowPaint = paint;
        paint.setStyle(Paint.Style.FILL);
        this.edgeShadowPaint = new Paint(paint);
        setShadowColor(i);
        this.fillPaint.setColor(0);
    }
}
