package com.dranolin.resultapp_.model.game;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson-mapped game list reply. gameList stays null when the key is absent, so check status first.
 */
public class GameResponse {

    @SerializedName("status")
    private boolean status;

    @SerializedName("gameList")
    private ArrayList<GameListItem> gameList;

    public GameResponse() {

    }

    public boolean isStatus() {
        return status;
    }

    /**
     * Returns the held list itself, not a copy, so changes made by a caller show in this reply.
     */
    public ArrayList<GameListItem> getGameList() {
        return gameList;
    }
}
