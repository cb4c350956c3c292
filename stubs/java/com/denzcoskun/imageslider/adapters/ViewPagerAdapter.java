// Stand-in for ImageSlider (com.denzcoskun.imageslider): the pages of the slider, one ImageView
// each.
package com.denzcoskun.imageslider.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.viewpager.widget.PagerAdapter;
import com.squareup.picasso.Picasso;
import ir.tapsell.plus.TouchCallback;
import ir.tapsell.plus.h94;
import ir.tapsell.plus.r72;
import ir.tapsell.plus.zx3;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<h94> imageList;
    private final zx3 scaleType;
    public r72 itemClickListener;
    public TouchCallback touchListener;

    public ViewPagerAdapter(Context context, List<h94> imageList, zx3 scaleType) {
        this.context = context;
        this.imageList = imageList;
        this.scaleType = scaleType;
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(scaleType == zx3.FIT ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER_CROP);
        String url = imageList.get(position).a;
        if (url != null && !url.isEmpty()) Picasso.get().load(url).into(imageView);
        imageView.setOnClickListener(v -> {
            if (itemClickListener != null) itemClickListener.a(position);
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
