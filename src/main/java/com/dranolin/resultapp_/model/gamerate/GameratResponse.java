package com.dranolin.resultapp_.model.gamerate;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson-mapped rate list reply. gameList stays null when the key is absent, so check status first.
 */
public class GameratResponse {

    @SerializedName("status")
    private boolean status;

    @SerializedName("gameList")
    private ArrayList<GameListItem> gameList;

    public GameratResponse() {

    }

    public boolean isStatus() {
        return status;
    }

    /**
     * Returns the held list, not a copy. Sorting or editing it changes this reply's data.
     */
    public ArrayList<GameListItem> getGameList() {
        return gameList;
    }
}
