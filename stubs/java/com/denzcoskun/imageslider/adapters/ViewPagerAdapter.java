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
import com.denzcoskun.imageslider.models.SlideModel;
import com.denzcoskun.imageslider.interfaces.ItemClickListener;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<SlideModel> imageList;
    private final ScaleTypes scaleType;
    public ItemClickListener itemClickListener;
    public TouchCallback touchListener;

    public ViewPagerAdapter(Context context, List<SlideModel> imageList, ScaleTypes scaleType) {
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
        imageView.setScaleType(scaleType == ScaleTypes.FIT ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER_CROP);
        String url = imageList.get(position).imageUrl;
        if (url != null && !url.isEmpty()) Picasso.get().load(url).into(imageView);
        imageView.setOnClickListener(v -> {
            if (itemClickListener != null) itemClickListener.onItemSelected(position);
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
