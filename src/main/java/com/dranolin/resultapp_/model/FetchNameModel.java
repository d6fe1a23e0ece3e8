package com.dranolin.resultapp_.model;

import com.google.gson.annotations.SerializedName;

/**
 * Filled by Gson from JSON. Absent keys leave msg null and status false.
 */
public class FetchNameModel {

    @SerializedName("msg")
    private String msg;

    @SerializedName("status")
    private boolean status;

    public FetchNameModel() {

    }

    /**
     * Can be null even when status is true, if the reply has no msg key.
     */
    public String getMsg() {
        return msg;
    }

    public boolean isStatus() {
        return status;
    }
}
