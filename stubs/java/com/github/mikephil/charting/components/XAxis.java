// Stand-in for MPAndroidChart's XAxis. R is its label position.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    public XAxisPosition R = XAxisPosition.TOP;
    protected float spaceMax = 0f;
    private float labelRotationAngle = 0f;
    private boolean avoidFirstLastClipping = false;

    public XAxis() {
        yOffset = ir.tapsell.plus.DensityUtils.dpToPx(4f);
    }

    public XAxisPosition getPosition() {
        return R;
    }

    public void setPosition(XAxisPosition position) {
        R = position;
    }

    public float getLabelRotationAngle() {
        return labelRotationAngle;
    }

    public void setLabelRotationAngle(float angle) {
        labelRotationAngle = angle;
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
        avoidFirstLastClipping = enabled;
    }

    public boolean isAvoidFirstLastClippingEnabled() {
        return avoidFirstLastClipping;
    }

    /** Room after the last entry, in x units. */
    public void setSpaceMax(float space) {
        spaceMax = space;
    }
}
