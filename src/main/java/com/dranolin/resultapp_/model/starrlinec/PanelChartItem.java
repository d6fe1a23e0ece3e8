package com.dranolin.resultapp_.model.starrlinec;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One chart row: a date and its results, both kept exactly as the server sent them.
 */
public class PanelChartItem {

    @SerializedName("date")
    private String date;

    @SerializedName("resultList")
    private List<ResultListItem> resultList;

    public PanelChartItem() {

    }

    public String getDate() {
        return date;
    }

    /**
     * Null when the key is absent; nothing here checks its length against the chart's headings.
     */
    public List<ResultListItem> getResultList() {
        return resultList;
    }
}
