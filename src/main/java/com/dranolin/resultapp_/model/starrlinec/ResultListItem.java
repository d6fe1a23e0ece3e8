package com.dranolin.resultapp_.model.starrlinec;

import com.google.gson.annotations.SerializedName;

/**
 * One result cell: its digit and panna, kept exactly as the server sent them.
 */
public class ResultListItem {

    @SerializedName("digit")
    private String digit;

    /**
     * Strings rather than numbers, so a panna such as "000" keeps its zeros.
     */
    @SerializedName("panna")
    private String panna;

    public ResultListItem() {

    }

    public String getDigit() {
        return digit;
    }

    public String getPanna() {
        return panna;
    }
}
