// Stand-in for ImageSlider (com.denzcoskun.imageslider): a ViewPager of images loaded with Picasso,
// reporting a tap on an image to the item click listener.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import androidx.viewpager.widget.ViewPager;
import com.denzcoskun.imageslider.adapters.ViewPagerAdapter;
import ir.tapsell.plus.h94;
import ir.tapsell.plus.j6;
import ir.tapsell.plus.r72;
import ir.tapsell.plus.zx3;
import java.util.List;

public class ImageSlider extends FrameLayout {
    private final ViewPager viewPager;
    private ViewPagerAdapter adapter;
    private r72 itemClickListener;

    public ImageSlider(Context context) {
        this(context, null);
    }

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Sets the images and how each fills its page. */
    public void p(List<h94> imageList, zx3 scaleType) {
        adapter = new ViewPagerAdapter(getContext(), imageList, scaleType);
        adapter.itemClickListener = itemClickListener;
        viewPager.setAdapter(adapter);
    }

    public void setSlideAnimation(j6 animation) {
        if (animation == j6.DEPTH_SLIDE) {
            viewPager.setPageTransformer(true, ImageSlider::depthSlide);
        }
    }

    public void setItemClickListener(r72 listener) {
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
