package com.dranolin.resultapp_.model;

import com.google.gson.annotations.SerializedName;

/**
 * Filled by Gson from JSON. Absent keys leave msg null and status false.
 */
public class TransferResponse {

    @SerializedName("msg")
    private String msg;

    @SerializedName("status")
    private boolean status;

    public TransferResponse() {

    }

    public String getMsg() {
        return msg;
    }

    /**
     * False when the key is missing or its JSON value is null, as well as on a reported failure.
     */
    public boolean isStatus() {
        return status;
    }
}
