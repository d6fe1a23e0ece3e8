/*
 * Gson-mapped chart reply carrying a status flag, the game title, the column headings and the
 * rows, each row a PanelChartItem with its date and results. The title and lists stay null when
 * their key is absent, so check status before reading them.
 */
package com.dranolin.resultapp_.model.starrlinec;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StarlineChartResponse {

    @SerializedName("status")
    private boolean status;

    @SerializedName("gameTitle")
    private String gameTitle;

    @SerializedName("chartHeading")
    private List<String> chartHeading;

    @SerializedName("panelChart")
    private List<PanelChartItem> panelChart;

    public StarlineChartResponse() {

    }

    public boolean isStatus() {
        return status;
    }

    public String getGameTitle() {
        return gameTitle;
    }

    public List<String> getChartHeading() {
        return chartHeading;
    }

    public List<PanelChartItem> getPanelChart() {
        return panelChart;
    }
}
