package com.dranolin.resultapp_.model.gamerate;

import com.google.gson.annotations.SerializedName;

/**
 * One rate row: a game name and its rate, both kept as the server sent them.
 */
public class GameListItem {

    @SerializedName("name")
    private String name;

    @SerializedName("rate")
    private String rate;

    public GameListItem() {

    }

    public String getName() {
        return name;
    }

    /**
     * The rate stays text, so any number format the server uses passes through unchanged.
     */
    public String getRate() {
        return rate;
    }
}
