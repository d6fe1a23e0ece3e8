package com.dranolin.resultapp_.model.singledigit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson-mapped list of digits as numbers. digitList stays null when the key is absent.
 */
public class SinglelistResponse {

    @SerializedName("status")
    private boolean status;

    /**
     * Entries are Integers, unlike PananResponse's strings, so leading zeros are not kept.
     */
    @SerializedName("digitList")
    private ArrayList<Integer> digitList;

    public SinglelistResponse() {

    }

    public boolean isStatus() {
        return status;
    }

    public ArrayList<Integer> getDigitList() {
        return digitList;
    }
}
