package com.dranolin.resultapp_.model.startline;

import com.dranolin.resultapp_.model.game.GameListItem;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson-mapped starline game list reply. gameList stays null when the key is absent, so check
 * status first.
 */
public class StarlineResponse {

    @SerializedName("status")
    private boolean status;

    /**
     * Reuses GameListItem from the main game list, so changing a field there also changes how this
     * reply parses.
     */
    @SerializedName("gameList")
    private ArrayList<GameListItem> gameList;

    public StarlineResponse() {

    }

    public boolean isStatus() {
        return status;
    }

    public ArrayList<GameListItem> getGameList() {
        return gameList;
    }
}
