/*
 * PagerAdapter for the banner images. instantiateItem inflates a page, starts its image load
 * through SliderAdapterExample.loadImage, adds the page to the container and returns the page view
 * itself as the key. isViewFromObject and destroyItem rely on that key being the view.
 */
package com.dranolin.resultapp_.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dranolin.resultapp_.R;
import com.dranolin.resultapp_.model.slide.SliderlistItem;

import java.util.ArrayList;

/**
 * The banners as ViewPager pages, one image per SliderlistItem.
 */
public class AdapterSlidingImage extends PagerAdapter {

    private final Context context;
    private final ArrayList<SliderlistItem> imageModelArrayList;

    public AdapterSlidingImage(Context context, ArrayList<SliderlistItem> imageModelArrayList) {
        this.context = context;
        this.imageModelArrayList = imageModelArrayList;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup view, int position) {
        // attachToRoot is false because the page is added to the pager container by the explicit
        // addView below.
        View imageLayout = LayoutInflater.from(context).inflate(R.layout.image_slider_layout_item, view, false);
        ImageView imageView = imageLayout.findViewById(R.id.iv_auto_image_slider);
        // The load runs in the background, so the page shows no image until the bitmap arrives.
        SliderAdapterExample.loadImage(imageView, imageModelArrayList.get(position).getImage());
        view.addView(imageLayout);
        return imageLayout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imageModelArrayList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // An identity check is enough because the key returned by instantiateItem is the page view
        // itself.
        return view == object;
    }
}
