/*
 * Holds the text, alignment and optional anchor point of a chart description label. By default the
 * text is "Description Label", the alignment is right, and the size is 8dp converted to pixels.
 */
package ir.tapsell.plus;

import android.graphics.Paint;

public class DescriptionLabelComponent extends ChartComponentBase {
    /**
     * Stays null until setAnchorPosition is first called, so getAnchor can return null.
     */
    public PixelPoint anchor;

    public String label ;

    public Paint.Align alignment ;

    public DescriptionLabelComponent() {
        this.label = "Description Label";
        this.alignment = Paint.Align.RIGHT;
        // textSize is inherited and is stored in pixels, which is why the 8dp value is converted
        // first.
        textSize = DensityUtils.dpToPx(8.0f);
    }

    public final PixelPoint getAnchor() {
        return this.anchor;
    }

    public final String getLabel() {
        return this.label;
    }

    public final Paint.Align getAlignment() {
        return this.alignment;
    }

    public final void setAnchorPosition(final float x, final float y) {
        // Once an anchor exists it is changed in place, so any PixelPoint earlier returned by
        // getAnchor reflects the new coordinates.
        PixelPoint d2 = this.anchor;
        if (d2 == null) {
            d2 = PixelPoint.of(x, y);
            this.anchor = d2;
            return;
        }
        d2.x = x;
        d2.y = y;
    }

    public final void setLabel(final String label) {
        this.label = label;
    }

    public final void setAlignment(final Paint.Align alignment) {
        this.alignment = alignment;
    }
}
