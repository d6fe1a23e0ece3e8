/*
 * One banner of the slider reply, holding its image value as Gson maps it. A missing key leaves it
 * null.
 */
package com.dranolin.resultapp_.model.slide;

import com.google.gson.annotations.SerializedName;

public class SliderlistItem {

    @SerializedName("image")
    private String image;

    public SliderlistItem() {

    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
