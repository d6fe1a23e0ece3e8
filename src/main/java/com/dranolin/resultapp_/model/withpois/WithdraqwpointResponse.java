package com.dranolin.resultapp_.model.withpois;

import com.google.gson.annotations.SerializedName;

/**
 * Filled by Gson from JSON. Absent keys leave msg null and status false.
 */
public class WithdraqwpointResponse {

    /**
     * Each key is read on its own, so msg may be null whatever status holds.
     */
    @SerializedName("msg")
    private String msg;

    @SerializedName("status")
    private boolean status;

    public WithdraqwpointResponse() {

    }

    public String getMsg() {
        return msg;
    }

    public boolean isStatus() {
        return status;
    }
}
