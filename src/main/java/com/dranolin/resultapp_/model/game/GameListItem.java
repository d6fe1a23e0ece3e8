/*
 * Holds one game entry as Gson reads it: its id, name, open and close times with their advance
 * variants, the result and the market status, all as strings. The field names mix camelCase and
 * snake_case, and each getter follows its field's spelling.
 */
package com.dranolin.resultapp_.model.game;

import com.google.gson.annotations.SerializedName;

/**
 * One game from gameList. Times and market status arrive as plain strings and are not parsed here.
 */
public class GameListItem {

    @SerializedName("gameId")
    private String gameId;

    @SerializedName("name")
    private String name;

    @SerializedName("open_time")
    private String openTime;

    @SerializedName("close_time")
    private String closeTime;

    /**
     * open_time_advance is its own key, separate from open_time; both are kept unchanged side by
     * side.
     */
    @SerializedName("open_time_advance")
    private String open_time_advance;

    @SerializedName("close_time_advance")
    private String close_time_advance;

    @SerializedName("result")
    private String result;

    /**
     * The market status is free text, and any check against it is made by the callers.
     */
    @SerializedName("market_status")
    private String market_status;

    public GameListItem() {

    }

    public String getGameId() {
        return gameId;
    }

    public String getName() {
        return name;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public String getOpen_time_advance() {
        return open_time_advance;
    }

    public String getClose_time_advance() {
        return close_time_advance;
    }

    public String getResult() {
        return result;
    }

    public String getMarket_status() {
        return market_status;
    }
}
