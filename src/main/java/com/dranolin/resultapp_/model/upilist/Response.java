/*
 * Gson target for a UPI list reply holding a status flag and the items; with upiList absent from
 * the JSON, getUpiList returns null.
 */
package com.dranolin.resultapp_.model.upilist;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Response{

    @SerializedName("status")
    private boolean status;

    @SerializedName("upiList")
    private ArrayList<UpiListItem> upiList;

    public boolean isStatus() {
        return status;
    }

    public ArrayList<UpiListItem> getUpiList() {
        return upiList;
    }
}
