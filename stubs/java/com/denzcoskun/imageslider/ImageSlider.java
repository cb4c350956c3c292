// Stand-in for ImageSlider (com.denzcoskun.imageslider): a ViewPager of images loaded with Picasso,
// reporting a tap on an image to the item click listener.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import androidx.viewpager.widget.ViewPager;
import com.denzcoskun.imageslider.adapters.ViewPagerAdapter;
import com.denzcoskun.imageslider.models.SlideModel;
import com.denzcoskun.imageslider.constants.AnimationTypes;
import com.denzcoskun.imageslider.interfaces.ItemClickListener;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import java.util.List;

public class ImageSlider extends FrameLayout {
    private final ViewPager viewPager;
    private ViewPagerAdapter adapter;
    private ItemClickListener itemClickListener;

    public ImageSlider(Context context) {
        this(context, null);
    }

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Sets the images and how each fills its page. */
    public void setImageList(List<SlideModel> imageList, ScaleTypes scaleType) {
        adapter = new ViewPagerAdapter(getContext(), imageList, scaleType);
        adapter.itemClickListener = itemClickListener;
        viewPager.setAdapter(adapter);
    }

    public void setSlideAnimation(AnimationTypes animation) {
        if (animation == AnimationTypes.DEPTH_SLIDE) {
            viewPager.setPageTransformer(true, ImageSlider::depthSlide);
        }
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
        if (adapter != null) adapter.itemClickListener = listener;
    }

    // A page leaving to the left moves normally; one coming in from the right fades in and grows
    // from 75% size.
    private static void depthSlide(View page, float position) {
        if (position <= 0f || position >= 1f) {
            page.setAlpha(position <= -1f || position >= 1f ? 0f : 1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else {
            page.setAlpha(1f - position);
            page.setTranslationX(page.getWidth() * -position);
            float scale = 0.75f + 0.25f * (1f - position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
