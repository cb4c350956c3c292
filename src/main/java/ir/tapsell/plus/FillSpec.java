/*
 * Describes how to fill a shape on an Android Canvas with nothing, a solid color, a linear
 * gradient or a Drawable, chosen by fillType. Constructors and setters store the data for each
 * kind of fill. For solid colors, setSolidColor and setAlpha recompute blendedColor, which is the
 * color actually drawn and merges the spec's alpha into the color's own alpha. drawClipped fills
 * any Path and drawInRect fills a rectangle with a chosen gradient direction. An EMPTY type, or
 * missing data for the chosen type, draws nothing.
 */
package ir.tapsell.plus;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FillSpec {

    /**
     * EMPTY by default, so a spec made with the no-argument constructor draws nothing in either
     * draw method.
     */
    public FillType fillType = FillType.EMPTY;
    /**
     * While this is null, blendedColor is also null and COLOR fills are skipped.
     */
    public Integer solidColor = null;
    /**
     * Derived from solidColor and alpha by updateBlendedColor. Code that assigns solidColor or
     * alpha directly, bypassing the setters, must call updateBlendedColor itself or this value
     * goes stale.
     */
    public Integer blendedColor = null;
    /**
     * Extra opacity from 0 to 255 that is multiplied into solidColor's own alpha. The value 255
     * leaves that alpha unchanged.
     */
    public int alpha = 255;
    /**
     * Passed straight to LinearGradient. A null stops array spaces the colors evenly, and a
     * non-null one must have the same length as the colors.
     */
    public int[] gradientColors;
    public float[] gradientStops;
    @Nullable
    protected Drawable drawable;

    public FillSpec() {
    }

    public FillSpec(int color) {
        this.fillType = FillType.COLOR;
        this.solidColor = color;
        updateBlendedColor();
    }

    /**
     * Builds a two-color gradient. Stops stay null, so the two colors are spread evenly.
     */
    public FillSpec(int colorStart, int colorEnd) {
        this.fillType = FillType.LINEAR_GRADIENT;
        this.gradientColors = new int[]{colorStart, colorEnd};
    }

    /**
     * The array is kept by reference, so later changes the caller makes to it appear in the next
     * draw.
     */
    public FillSpec(@NonNull int[] gradientColors) {
        this.fillType = FillType.LINEAR_GRADIENT;
        this.gradientColors = gradientColors;
    }

    public FillSpec(@NonNull int[] gradientColors, @NonNull float[] gradientStops) {
        this.fillType = FillType.LINEAR_GRADIENT;
        this.gradientColors = gradientColors;
        this.gradientStops = gradientStops;
    }

    /**
     * solidColor stays null here, so switching fillType to COLOR later draws nothing until a color
     * is set.
     */
    public FillSpec(@NonNull Drawable drawable) {
        this.fillType = FillType.DRAWABLE;
        this.drawable = drawable;
    }

    public final void updateBlendedColor() {
        if (solidColor == null) {
            blendedColor = null;
        } else {
            // unsigned shift keeps the alpha channel in 0..255
            double solidOpacity = (solidColor >>> 24) / 255.0;
            // For example, solidColor 0x80FF0000 has opacity 128/255. With alpha 128 this gives
            // floor(128/255 * 128/255 * 255) = floor(64.25) = 64, so the result is 0x40FF0000.
            int newOpacity = (int) Math.floor(alpha / 255.0 * solidOpacity * 255.0);
            // Keeps the RGB bits and replaces the top byte with the combined opacity.
            blendedColor = (solidColor & 0xffffff) | (newOpacity << 24);
        }
    }

    /**
     * Fills clipPath according to fillType. In the LINEAR_GRADIENT case the gradient runs across
     * the whole canvas from top-left to bottom-right, not across the path's bounds.
     */
    public final void drawClipped(Canvas c, Path clipPath, Paint paint, @Nullable RectF contentRect) {
        switch (this.fillType) {
            case COLOR: {
                if (blendedColor == null)
                    return;

                // A non-null contentRect selects the clip-and-flood approach. Without one, the
                // path is drawn with the caller's paint switched to FILL and blendedColor, and the
                // paint's original style and color are put back afterwards.
                if (contentRect != null) {
                    DisplayMetrics metrics = DensityUtils.metrics;
                    // The save and restoreToCount pair bounds the clip, so it does not affect
                    // later drawing on the same canvas.
                    int restoreCount = c.save();
                    c.clipPath(clipPath);
                    c.drawColor(blendedColor);
                    c.restoreToCount(restoreCount);
                } else {
                    Paint.Style originalStyle = paint.getStyle();
                    int originalColor = paint.getColor();
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(blendedColor);
                    c.drawPath(clipPath, paint);
                    paint.setColor(originalColor);
                    paint.setStyle(originalStyle);
                }

                break;
            }
            case LINEAR_GRADIENT: {
                if (gradientColors == null)
                    return;

                // MIRROR tiling reflects the gradient past its end points. The shader stays
                // attached to the passed paint after this call returns.
                paint.setShader(new LinearGradient(0, 0, c.getWidth(), c.getHeight(), gradientColors, gradientStops, Shader.TileMode.MIRROR));
                c.drawPath(clipPath, paint);
                break;
            }
            case DRAWABLE: {
                if (drawable == null) {
                    return;
                }

                DisplayMetrics metrics = DensityUtils.metrics;
                int restoreCount = c.save();
                c.clipPath(clipPath);
                // The drawable's bounds are contentRect truncated to ints, or the full canvas when
                // contentRect is null, and the path clip still limits what is painted.
                drawable.setBounds(contentRect == null ? 0 : (int) contentRect.left,
                        contentRect == null ? 0 : (int) contentRect.top,
                        contentRect == null ? c.getWidth() : (int) contentRect.right,
                        contentRect == null ? c.getHeight() : (int) contentRect.bottom);
                drawable.draw(c);
                c.restoreToCount(restoreCount);
                break;
            }
        }
    }

    /**
     * Fills the axis-aligned rectangle given by left, top, right and bottom. Direction only
     * matters for LINEAR_GRADIENT.
     */
    public final void drawInRect(Canvas c, Paint paint, float left, float top, float right, float bottom, Direction direction) {
        switch (this.fillType) {
            case COLOR: {
                if (this.blendedColor == null)
                    return;
                DisplayMetrics metrics = DensityUtils.metrics;
                int restoreCount = c.save();
                c.clipRect(left, top, right, bottom);
                c.drawColor(this.blendedColor);
                c.restoreToCount(restoreCount);
                break;
            }
            case LINEAR_GRADIENT: {
                if (this.gradientColors == null)
                    return;
                float x0, y0, x1, y1;
                // RIGHT runs from the right edge to the left edge along top, LEFT runs from left
                // to right, UP runs from bottom to top along left, and DOWN runs from top to
                // bottom. A null direction makes both points (left, top). Coordinates are
                // truncated, so left 10.7, right 50.2 and RIGHT give a gradient from x 50 to x 10.
                x0 = (int)(direction == Direction.RIGHT ? right : direction == Direction.LEFT ? left : left);
                y0 = (int)(direction == Direction.UP ? bottom : direction == Direction.DOWN ? top : top);
                x1 = (int)(direction == Direction.RIGHT ? left : direction == Direction.LEFT ? right : left);
                y1 = (int)(direction == Direction.UP ? top : direction == Direction.DOWN ? bottom : top);
                paint.setShader(new LinearGradient(x0, y0, x1, y1, this.gradientColors, this.gradientStops, Shader.TileMode.MIRROR));
                // The shader stays set on the passed paint after drawing.
                c.drawRect(left, top, right, bottom, paint);
                break;
            }
            case DRAWABLE: {
                if (this.drawable == null) {
                    return;
                }
                // Unlike COLOR, no clip is set here. The drawable is bounded by the rectangle
                // truncated to ints.
                this.drawable.setBounds((int) left, (int) top, (int) right, (int) bottom);
                this.drawable.draw(c);
                break;
            }
        }
    }

    public final int getAlpha() {
        return alpha;
    }

    @Nullable
    public final Integer getSolidColor() {
        return solidColor;
    }

    public final int[] getGradientColors() {
        return gradientColors;
    }

    public final float[] getGradientStops() {
        return gradientStops;
    }

    public final FillType getFillType() {
        return fillType;
    }

    /**
     * Recomputes blendedColor so the new opacity applies to the next COLOR draw. Gradient and
     * drawable fills do not use alpha.
     */
    public final void setAlpha(int alpha) {
        this.alpha = alpha;
        updateBlendedColor();
    }

    /**
     * Leaves fillType unchanged, so a gradient spec keeps drawing its gradient until
     * setFillType(COLOR) is called.
     */
    public final void setSolidColor(int solidColor) {
        this.solidColor = solidColor;
        updateBlendedColor();
    }

    /**
     * Replaces the colors but keeps any earlier stops, whose length must still be two for
     * LinearGradient.
     */
    public final void setGradientColorPair(int startColor, int endColor) {
        this.gradientColors = new int[]{startColor, endColor};
    }

    public final void setGradientColors(int[] gradientColors) {
        this.gradientColors = gradientColors;
    }

    public final void setGradientStops(float[] gradientStops) {
        this.gradientStops = gradientStops;
    }

    /**
     * Switching the type does not clear the data stored for the other types, so switching back
     * restores the earlier fill.
     */
    public final void setFillType(FillType fillType) {
        this.fillType = fillType;
    }

    public enum FillType {
        EMPTY,
        COLOR,
        LINEAR_GRADIENT,
        DRAWABLE
    }

    /**
     * Gradient direction for drawInRect only. drawClipped does not take a direction.
     */
    public enum Direction {
        DOWN,
        UP,
        RIGHT,
        LEFT
    }
}
