/*
 * Gson target for a chart reply: a game title, the per-date panel rows and a status flag. Keys
 * missing from the JSON leave the fields null, or false for status.
 */
package com.dranolin.resultapp_.model.sumarrychart;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ChartResponse{

    @SerializedName("gameTitle")
    private String gameTitle;

    @SerializedName("panelChart")
    private ArrayList<PanelChartItem> panelChart;

    @SerializedName("status")
    private boolean status;

    public ArrayList<PanelChartItem> getPanelChart() {
        return panelChart;
    }

    public String getGameTitle() {
        return gameTitle;
    }

    public boolean isStatus() {
        return status;
    }
}
