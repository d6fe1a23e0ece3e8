/*
 * Gson target for a wallet history reply: the list of entries and a status flag, which reads false
 * when the key is absent.
 */
package com.dranolin.resultapp_.model.wallethis;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WalletHistoryResponse{

    @SerializedName("walletList")
    private ArrayList<WalletListItem> walletList;

    @SerializedName("status")
    private boolean status;

    public ArrayList<WalletListItem> getWalletList() {
        return walletList;
    }

    public boolean isStatus() {
        return status;
    }
}
