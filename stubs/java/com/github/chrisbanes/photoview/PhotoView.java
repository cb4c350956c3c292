// Stand-in for PhotoView (com.github.chrisbanes.photoview): an ImageView that scales and rotates
// its content as a whole view; no pinch zoom.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRotationBy(float degrees) {
        setRotation(getRotation() + degrees);
    }

    public void setScale(float scale, boolean animate) {
        if (animate) {
            animate().scaleX(scale).scaleY(scale);
        } else {
            setScaleX(scale);
            setScaleY(scale);
        }
    }
}
