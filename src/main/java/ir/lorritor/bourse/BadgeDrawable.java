/*
 * Draws a count badge near the top-right of its bounds: a border circle, a filled circle on top of
 * it, and the count text centred on both. setCount stores the text, hides the badge for "0" and
 * asks for a redraw, and draw reads that state. The paints are built once in the constructor,
 * using palette colours, the Persian app font and a 10 dp text size.
 */
package ir.lorritor.bourse;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

public class BadgeDrawable extends Drawable {
    public String text = "";
    public boolean visible = false;
    public final Paint backgroundPaint;
    public final Paint borderPaint;
    public final Paint textPaint;
    public final Rect textBounds = new Rect();

    public BadgeDrawable(Context context) {
        // applyDimension with unit 1 (COMPLEX_UNIT_DIP) turns 10 dp into pixels, which is 27.5 px
        // at density 2.75; without a context the plain value 10 is used.
        float textSizePx = context != null
                ? TypedValue.applyDimension(1, 10.0f, context.getResources().getDisplayMetrics())
                : 10.0f;
        this.backgroundPaint = new Paint();
        this.backgroundPaint.setColor(ContextCompat.getColor(context, R.color.newUIPrimary));
        this.backgroundPaint.setAntiAlias(true);
        this.backgroundPaint.setStyle(Paint.Style.FILL);
        this.borderPaint = new Paint();
        this.borderPaint.setColor(ContextCompat.getColor(context, R.color.newUIGray7));
        this.borderPaint.setAntiAlias(true);
        this.borderPaint.setStyle(Paint.Style.FILL);
        this.textPaint = new Paint();
        // -1 is the ARGB int 0xFFFFFFFF, opaque white.
        this.textPaint.setColor(-1);
        this.textPaint.setTypeface(App.fontPersian);
        this.textPaint.setTextSize(textSizePx);
        this.textPaint.setAntiAlias(true);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public final void setCount(String count) {
        this.text = count;
        // Only the text "0", ignoring case, hides the badge, so "00" or " 0" keep it visible; a
        // null count throws NullPointerException.
        this.visible = !count.equalsIgnoreCase("0");
        this.invalidateSelf();
    }

    @Override
    public final void draw(Canvas canvas) {
        try {
            if (!this.visible) {
                return;
            }
            Rect bounds = this.getBounds();
            float width = (float) (bounds.right - bounds.left);
            // The centre is worked out with the starting outer radius of 10, even when the smaller
            // radii below are used: for width 100 the offset is 20 and the centre is (100 - 20 - 1
            // + 10, 20 - 5) = (89, 15), with radii 30 and 28, or 29 and 27 for short text.
            float calculateAnimated = 0.2f * width;
            float badgeOuterRadius = 10.0f;
            float badgeInnerRadius = 8.0f;
            float containerLeft = width - calculateAnimated - 1.0f + badgeOuterRadius;
            float containerTop = calculateAnimated - 5.0f;
            // Slightly smaller circles for counts of one or two characters
            if (this.text.length() <= 2) {
                badgeOuterRadius = 9.0f;
                badgeInnerRadius = 7.0f;
            }
            // The border circle is drawn first and the filled circle over it; their radii always
            // differ by 2, so the border shows as a 2 px ring.
            canvas.drawCircle(containerLeft, containerTop, calculateAnimated + badgeOuterRadius, this.borderPaint);
            canvas.drawCircle(containerLeft, containerTop, calculateAnimated + badgeInnerRadius, this.backgroundPaint);
            this.textPaint.getTextBounds(this.text, 0, this.text.length(), this.textBounds);
            // Adding half the measured text height to the centre y puts the baseline low enough
            // that the glyphs sit about centred vertically.
            float baseline = containerTop + (float) (this.textBounds.bottom - this.textBounds.top) / 2.0f;
            // Text longer than two characters is replaced, so "100" and "1234" both show "99+".
            if (this.text.length() > 2) {
                canvas.drawText("99+", containerLeft, baseline, this.textPaint);
            } else {
                canvas.drawText(this.text, containerLeft, baseline, this.textPaint);
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public final int getOpacity() {
        return 0;
    }
}
