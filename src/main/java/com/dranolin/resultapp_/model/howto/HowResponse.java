/*
 * Gson-mapped reply holding a status flag, the how-to-play text and a video link. Absent keys
 * leave the strings null and status false.
 */
package com.dranolin.resultapp_.model.howto;

import com.google.gson.annotations.SerializedName;

public class HowResponse {

    @SerializedName("status")
    private boolean status;

    @SerializedName("how_to_play_content")
    private String howToPlayContent;

    @SerializedName("video_link")
    private String videoLink;

    public HowResponse() {

    }

    public boolean isStatus() {
        return status;
    }

    public String getHowToPlayContent() {
        return howToPlayContent;
    }

    public String getVideoLink() {
        return videoLink;
    }
}
