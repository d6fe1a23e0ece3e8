/*
 * Read-only Gson target: each @SerializedName maps a JSON key onto a private field, and callers
 * get getters only.
 */
package com.dranolin.resultapp_.model;

import com.google.gson.annotations.SerializedName;

public class CheckTranferResponse {

    @SerializedName("name")
    private String name;

    @SerializedName("point")
    private String point;

    /**
     * Stays false when the JSON omits status, since unset fields keep their defaults.
     */
    @SerializedName("status")
    private boolean status;

    @SerializedName("transferUserId")
    private String transferUserId;

    public CheckTranferResponse() {

    }

    public String getName() {
        return name;
    }

    public String getTransferUserId() {
        return transferUserId;
    }

    public String getPoint() {
        return point;
    }

    public boolean isStatus() {
        return status;
    }

}
