/*
 * One chart row as Gson reads it: a date string with its result strings, kept in the order the
 * JSON array lists them.
 */
package com.dranolin.resultapp_.model.sumarrychart;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PanelChartItem{

    @SerializedName("date")
    private String date;

    @SerializedName("resultList")
    private List<String> resultList;

    public String getDate() {
        return date;
    }

    public List<String> getResultList() {
        return resultList;
    }
}
