package com.dranolin.resultapp_.model.panas;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson-mapped list of valid entries, kept as strings. digitList stays null when the key is absent.
 */
public class PananResponse {

    @SerializedName("status")
    private boolean status;

    /**
     * Entries stay strings, so any leading zeros the server sends are kept; null when the key is
     * absent.
     */
    @SerializedName("digitList")
    private ArrayList<String> digitList;

    public PananResponse() {

    }

    public boolean isStatus() {
        return status;
    }

    public ArrayList<String> getDigitList() {
        return digitList;
    }
}
