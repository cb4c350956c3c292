/*
 * Builds a rounded, coloured attribution badge from an AttributionInfo, as an optional text label
 * followed by an image view in a RelativeLayout. The image view shows a single drawable, an
 * animation of several drawables, or nothing, depending on how many images the info holds. Any
 * animation is kept in a field and started only once the view is attached to a window.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.internal.client.zzbc;
import com.google.android.gms.ads.internal.util.client.zzf;
import com.google.android.gms.ads.internal.util.client.zzm;

import java.util.ArrayList;
import java.util.Iterator;

@NonnullByDefault
public final class NativeAdLayout extends RelativeLayout {

    /**
     * Eight values, an x and a y radius for each of the four corners, so every corner is rounded
     * by 5 pixels.
     */
    public static final float[] CORNER_RADII = new float[]{5, 5, 5, 5, 5, 5, 5, 5};

    public AnimationDrawable animation;

    public NativeAdLayout(Context context, AttributionInfo attributionInfo, LayoutParams layoutParams) {
        super(context);
        Preconditions2.checkNotNull(attributionInfo);
        // Rounded rectangle filled with the info's background colour; the null inset and inner
        // radii leave no cutout.
        ShapeDrawable newOval = new ShapeDrawable(new RoundRectShape(CORNER_RADII, null, null));
        newOval.getPaint().setColor(attributionInfo.backgroundColor);
        setLayoutParams(layoutParams);
        setBackground(newOval);
        // -2 is WRAP_CONTENT for both sizes. These params go to the image view and get a right-of
        // rule only when a label exists; otherwise the image sits at the top left.
        LayoutParams layoutParams2 = new LayoutParams(-2, -2);
        String str = attributionInfo.text;
        // A null or empty text adds no label.
        if (!TextUtils.isEmpty(str)) {
            LayoutParams layoutParams3 = new LayoutParams(-2, -2);
            TextView textView = new TextView(context);
            textView.setLayoutParams(layoutParams3);
            // Fixed id so the image can be placed to the right of the text.
            textView.setId(1195835393);
            textView.setTypeface(Typeface.DEFAULT);
            textView.setText(str);
            textView.setTextColor(attributionInfo.textColor);
            textView.setTextSize(attributionInfo.textSize);
            zzbc.zzb();
            int zzy = zzf.zzy(context, 4);
            zzbc.zzb();
            // Both horizontal paddings come from zzf.zzy(context, 4), and vertical padding is
            // zero.
            textView.setPadding(zzy, 0, zzf.zzy(context, 4), 0);
            addView(textView);
            // Rule 1 is RelativeLayout.RIGHT_OF.
            layoutParams2.addRule(1, textView.getId());
        }
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(layoutParams2);
        imageView.setId(1195835394);
        ArrayList arrayList = attributionInfo.images;
        // Two or more images become animation frames, exactly one is set directly, and a null or
        // empty list leaves the image view blank.
        if (arrayList == null || arrayList.size() <= 1) {
            if (arrayList != null && arrayList.size() == 1) {
                try {
                    imageView.setImageDrawable((Drawable) ObjectWrapper.unwrap(((AttributionImage) arrayList.get(0)).getDrawableWrapper()));
                } catch (Exception e) {
                    // A drawable that fails to unwrap is logged, and the view is left without an
                    // image.
                    zzm.zzh("Error while getting drawable.", e);
                }
            }
        } else {
            AnimationDrawable animationDrawable = new AnimationDrawable();
            this.animation = animationDrawable;
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                try {
                    animationDrawable.addFrame((Drawable) ObjectWrapper.unwrap(((AttributionImage) it.next()).getDrawableWrapper()), attributionInfo.animationFrameDuration);
                } catch (Exception e) {
                    zzm.zzh("Error while getting drawable.", e);
                }
            }
            // Set as the background, not as the image drawable.
            imageView.setBackground(animationDrawable);
        }
        addView(imageView);
    }

    @Override
    public final void onAttachedToWindow() {
        AnimationDrawable animationDrawable = this.animation;
        if (animationDrawable != null) {
            animationDrawable.start();
        }
        super.onAttachedToWindow();
    }
}
