/*
 * SliderViewAdapter for the home banners. renewItems swaps in a new list and refreshes the slider.
 * Each bound slide calls loadImage, which downloads and decodes the image on a new background
 * thread and posts the bitmap back to the view. loadImage is static and package-private, so
 * AdapterSlidingImage uses the same loader.
 */
package com.dranolin.resultapp_.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dranolin.resultapp_.R;
import com.dranolin.resultapp_.model.slide.SliderlistItem;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The home banners: one slide per SliderlistItem, its image loaded from the item's URL.
 */
public class SliderAdapterExample extends SliderViewAdapter<SliderAdapterExample.SliderAdapterVH> {

    private final Context context;
    /**
     * Empty until renewItems is called, so the slider shows no slides at first.
     */
    private List<SliderlistItem> mSliderItems = new ArrayList<>();

    public SliderAdapterExample(Context context) {
        this.context = context;
    }

    public void renewItems(List<SliderlistItem> sliderItems) {
        // The list is kept, not copied, and notifyDataSetChanged redraws all slides.
        this.mSliderItems = sliderItems;
        notifyDataSetChanged();
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.image_slider_layout_item, parent, false);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, int position) {
        loadImage(viewHolder.imageViewBackground, mSliderItems.get(position).getImage());
    }

    @Override
    public int getCount() {
        return mSliderItems.size();
    }

    /** Loads the image at the URL off the main thread and shows it in the view. */
    static void loadImage(ImageView imageView, String url) {
        // Starts one new thread per call with no cache, so each bind downloads the image again.
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // post runs setImageBitmap on the view's UI thread, since a view can't be changed
                // from this background thread. A null bitmap, from data that can't be decoded,
                // clears the image.
                imageView.post(() -> imageView.setImageBitmap(bitmap));
            } catch (Exception e) {
                // Any failure, such as a bad URL or no network, is only logged, and the view keeps
                // what it already showed.
                e.printStackTrace();
            }
        }).start();
    }

    static class SliderAdapterVH extends SliderViewAdapter.ViewHolder {
        ImageView imageViewBackground;

        SliderAdapterVH(View itemView) {
            super(itemView);
            imageViewBackground = itemView.findViewById(R.id.iv_auto_image_slider);
        }
    }
}
