package com.dranolin.resultapp_.model.slide;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson-mapped banner reply. sliderlist stays null when the key is absent, so check status first.
 */
public class SlideResponse {

    @SerializedName("status")
    private boolean status;

    /**
     * An empty JSON array gives an empty list, while a missing key gives null.
     */
    @SerializedName("sliderlist")
    private ArrayList<SliderlistItem> sliderlist;

    public SlideResponse() {

    }

    public boolean isStatus() {
        return status;
    }

    public ArrayList<SliderlistItem> getSliderlist() {
        return sliderlist;
    }
}
