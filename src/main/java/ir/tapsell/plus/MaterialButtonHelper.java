/*
 * Builds and updates a MaterialButton's background from its shape appearance, insets, tints,
 * stroke and ripple settings. updateBackground assembles a stroke-only shape drawable under a
 * tinted background shape drawable. It wraps them with the ripple, either as a RippleDrawable over
 * an InsetDrawable or as a third layer inside an InsetDrawable. The layers field keeps this stack
 * so the getters can reach the shape drawables later. setShapeAppearance, updateInsets and
 * updateStroke then either change those drawables in place or rebuild the whole background while
 * keeping the button's padding.
 */
package ir.tapsell.plus;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.ripple.RippleDrawableCompat;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class MaterialButtonHelper {

    public final MaterialButton button;
    public ShapeAppearanceModel shapeAppearance;

    /**
     * Insets applied around the shape stack by the InsetDrawable in updateBackground.
     */
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;
    public int cornerRadius;

    public int strokeWidth;
    public PorterDuff.Mode tintMode;
    public ColorStateList backgroundTint;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;

    public Drawable rippleMask;

    /**
     * Set when the stroke-only layer should use colorSurface instead of a transparent stroke.
     */
    public boolean pendingUpdate;
    public boolean surfaceColorStroke = false;
    /**
     * When set, updateInsets skips the rebuild, and setShapeAppearance updates drawables in place
     * even on API 22 and lower.
     */
    public boolean backgroundOverwritten = false;
    public boolean optionFlag = false;
    public boolean activeFlag = true;

    /**
     * The stack the getters read. With ripple support it is the RippleDrawable, whose layer 0 is
     * the inset-wrapped shape stack; otherwise it is the plain three-layer stack.
     */
    public LayerDrawable layers;
    public int elevation;

    /**
     * A constant true, so updateBackground builds a RippleDrawable and getShapeDrawable unwraps
     * the InsetDrawable.
     */
    public static final boolean SUPPORTS_RIPPLE = true;

    /**
     * True on API 22 and lower, where a shape change rebuilds the background instead of updating
     * the drawables in place.
     */
    public static final boolean IS_PRE_LOLLIPOP_MR1 = Build.VERSION.SDK_INT <= 22;

    public MaterialButtonHelper(MaterialButton button, ShapeAppearanceModel a) {
        this.button = button;
        this.shapeAppearance = a;
    }

    @Nullable
    public final ShapeAppearanceDrawable getInnerShapeDrawable() {
        // Returns layer 2 when the stack has three or more layers, layer 1 when it has exactly
        // two, and null when it has fewer or is absent.
        if (layers != null && layers.getNumberOfLayers() > 1) {
            if (layers.getNumberOfLayers() > 2) {
                return (ShapeAppearanceDrawable) layers.getDrawable(2);
            } else {
                return (ShapeAppearanceDrawable) layers.getDrawable(1);
            }
        }
        return null;
    }

    @Nullable
    public final MaterialShapeDrawable getShapeDrawable(boolean innerView) {
        if (layers != null && layers.getNumberOfLayers() > 0) {
            // In the ripple case, layer 0 is the InsetDrawable. Its inner LayerDrawable holds the
            // stroke-only drawable at 0 and the background at 1, so innerView true picks the
            // stroke-only drawable.
            return SUPPORTS_RIPPLE
                    ? (MaterialShapeDrawable) ((LayerDrawable) ((InsetDrawable)
                    layers.getDrawable(0)).getDrawable()).getDrawable(innerView ? 0 : 1)
                    :
                    (MaterialShapeDrawable) layers.getDrawable(innerView ? 0 : 1);
        }
        return null;
    }

    public final void setShapeAppearance(ShapeAppearanceModel a) {
        shapeAppearance = a;
        // On API 22 and lower, unless the background was overwritten, the whole background is
        // rebuilt. Padding is read beforehand and written back afterwards so the rebuild leaves it
        // unchanged.
        if (IS_PRE_LOLLIPOP_MR1 && !backgroundOverwritten) {
            int paddingStart = ViewCompat.getPaddingStart(button);
            int paddingTop = button.getPaddingTop();
            int paddingEnd = ViewCompat.getPaddingEnd(button);
            int paddingBottom = button.getPaddingBottom();
            updateBackground();
            ViewCompat.setPaddingRelative(button, paddingStart, paddingTop, paddingEnd,
                    paddingBottom);
        } else {
            // Otherwise each drawable that exists takes the new model in place, and missing ones
            // are skipped.
            if (getShapeDrawable(false) != null) {
                getShapeDrawable(false).setShapeAppearanceModel(a);
            }
            if (getShapeDrawable(true) != null) {
                getShapeDrawable(true).setShapeAppearanceModel(a);
            }
            if (getInnerShapeDrawable() != null) {
                getInnerShapeDrawable().setShapeAppearanceModel(a);
            }
        }
    }

    public final void updateInsets(int insetTop, int insetBottom) {
        int paddingStart = ViewCompat.getPaddingStart(button);
        int paddingTop = button.getPaddingTop();
        int paddingEnd = ViewCompat.getPaddingEnd(button);
        int paddingBottom = button.getPaddingBottom();
        // The old insets are kept so the padding shifts by the difference. For example, a top
        // padding of 20 with insetTop going from 6 to 10 becomes 24.
        int oldInsetTop = this.insetTop;
        int oldInsetBottom = this.insetBottom;
        this.insetBottom = insetBottom;
        this.insetTop = insetTop;
        // The background is rebuilt only if it was not overwritten, but the padding is adjusted in
        // either case.
        if (!backgroundOverwritten) {
            updateBackground();
        }
        ViewCompat.setPaddingRelative(
                button,
                paddingStart,
                paddingTop + insetTop - oldInsetTop,
                paddingEnd,
                paddingBottom + insetBottom - oldInsetBottom);
    }

    public final void updateBackground() {
        // Background layer, tinted with backgroundTint, using tintMode only when one is set, and
        // stroked with the main stroke color.
        MaterialShapeDrawable newBackgroundDrawable = new MaterialShapeDrawable(shapeAppearance);
        newBackgroundDrawable.initializeElevationOverlay(button.getContext());
        DrawableCompat.setTintList(newBackgroundDrawable, backgroundTint);
        if (tintMode != null) {
            DrawableCompat.setTintMode(newBackgroundDrawable, tintMode);
        }
        newBackgroundDrawable.setStroke(strokeWidth, strokeColor);

        MaterialShapeDrawable newButtonDrawable = new MaterialShapeDrawable(shapeAppearance);
        // Stroke-only layer with a transparent fill. Its stroke is colorSurface when
        // surfaceColorStroke is set and transparent (0) otherwise.
        newButtonDrawable.setTint(0);
        newButtonDrawable.setStroke(
                strokeWidth,
                surfaceColorStroke ? ThemeColors2.resolveTypedValueColor(
                                button.getContext(),
                                ThemeAttributes.resolve(button, com.google.android.material.R.attr.colorSurface))
                        : 0);

        Drawable drawable;

        if (SUPPORTS_RIPPLE) {
            rippleMask = new MaterialShapeDrawable(shapeAppearance);
            // The mask is opaque white, so the ripple is clipped to the button's shape.
            DrawableCompat.setTint(rippleMask, 0xFFFFFFFF);

            ColorStateList rippleColor = ColorStateListHelper.forRipple(this.rippleColor);
            RippleDrawable rippleDrawable =
                    new RippleDrawable(
                            rippleColor,
                            new InsetDrawable(
                                    new LayerDrawable(new Drawable[]{newButtonDrawable,
                                            newBackgroundDrawable}),
                                    insetLeft,
                                    insetTop,
                                    insetRight,
                                    insetBottom
                            ),
                            rippleMask);
            drawable = rippleDrawable;
            // RippleDrawable is a LayerDrawable, so it is stored as layers and unwrapped by the
            // getters.
            layers = rippleDrawable;
        } else {
            rippleMask = new RippleDrawableCompat(shapeAppearance);
            DrawableCompat.setTintList(rippleMask,
                    ColorStateListHelper.forRipple(rippleColor));
            layers =
                    new LayerDrawable(
                            new Drawable[]{
                                    newButtonDrawable, newBackgroundDrawable, rippleMask});
            drawable =
                    new InsetDrawable(
                            layers, insetLeft, insetTop, insetRight, insetBottom
                    );
        }

        button.setInternalBackground(drawable);
        // Elevation and the button's current drawable state go to the background shape drawable
        // returned by getShapeDrawable(false).
        MaterialShapeDrawable shapeDrawable = getShapeDrawable(false);
        if (shapeDrawable != null) {
            shapeDrawable.setElevation(elevation);
            shapeDrawable.setState(button.getDrawableState());
        }
    }


    public final void updateStroke() {
        // The outer drawable gets the main stroke. The inner one is restroked only when the outer
        // drawable exists.
        MaterialShapeDrawable shapeDrawable = getShapeDrawable(false);
        MaterialShapeDrawable innerShapeDrawable = getShapeDrawable(true);
        if (shapeDrawable != null) {
            shapeDrawable.setStroke(strokeWidth, strokeColor);
            if (innerShapeDrawable != null) {
                innerShapeDrawable.setStroke(
                        strokeWidth, surfaceColorStroke ? ThemeColors2
                                .resolveColor(button, com.google.android.material.R.attr.colorSurface)
                                : 0);
            }
        }
    }
}
