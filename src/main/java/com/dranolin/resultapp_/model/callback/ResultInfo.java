package com.dranolin.resultapp_.model.callback;

import com.google.gson.annotations.SerializedName;

/**
 * Result part of the checksum reply body. Values are kept as the raw strings sent.
 */
public class ResultInfo {

    @SerializedName("resultStatus")
    private String resultStatus;

    @SerializedName("resultMsg")
    private String resultMsg;

    public ResultInfo() {

    }

    /**
     * Whatever string the reply held, or null. No fixed set of codes is applied here.
     */
    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultMsg() {
        return resultMsg;
    }
}
