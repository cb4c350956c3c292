// Stand-in for Material's carousel MaskableFrameLayout, which the Material version that links
// against this build's framework resources (1.4.0) lacks: a plain FrameLayout that masks nothing.
package com.google.android.material.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MaskableFrameLayout extends FrameLayout {
    public MaskableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
