/*
 * Gson target carrying a status flag and message, an mpin, an int balance_available, min and max
 * limits for transfer, bid, deposit and withdrawal, withdraw open and close times, betting,
 * transfer and maintenance status values, a maintenance message, and app share content and link.
 * Every limit and time is a String, so callers must parse it before comparing amounts or times.
 * Values come only from deserialisation, and the class exposes getters with no setters.
 */
package com.dranolin.resultapp_.model.checklog;

import com.google.gson.annotations.SerializedName;

public class CheclolgResponse
{

    @SerializedName("msg")
    private String msg;



    @SerializedName("min_transfer")
    private String min_transfer;



    @SerializedName("betting_status")
    private String bettingStatus;



    @SerializedName("mpin")
    private String mpin;

    /**
     * A String rather than a boolean, so checks on it compare whatever text the server sends.
     */
    @SerializedName("maintainence_status")
    private String  maintainence_status;

    @SerializedName("app_maintainence_msg")
    private String  app_maintainence_msg;

    @SerializedName("status")
    private boolean status;

    @SerializedName("transfer_status")
    private String transferStatus;

    /**
     * The only numeric field: a missing key leaves 0, and a value Gson cannot read as an int, such
     * as 10.5, fails the parse.
     */
    @SerializedName("balance_available")
    private int balanceAvailable;

    @SerializedName("max_transfer")
    private String maxTransfer;

    @SerializedName("max_bid_amount")
    private String maxBidAmount;

    @SerializedName("min_bid_amount")
    private String minBidAmount;

    @SerializedName("min_deposite")
    private String minDeposite;

    @SerializedName("max_deposite")
    private String maxDeposite;

    @SerializedName("min_withdrawal")
    private String minWithdrawal;

    @SerializedName("max_withdrawal")
    private String maxWithdrawal;

    /**
     * Open and close times are raw text with no format enforced here.
     */
    @SerializedName("withdraw_open_time")
    private String withdrawOpenTime;

    @SerializedName("withdraw_close_time")
    private String withdrawCloseTime;

    @SerializedName("app_share_content")
    private String app_share_content;

    @SerializedName("app_link")
    private String app_link;

    public CheclolgResponse() {
    }

    public String getMsg() {
        return msg;
    }

    public String getBettingStatus() {
        return bettingStatus;
    }

    public int getBalanceAvailable() {
        return balanceAvailable;
    }

    public String getMaxWithdrawal() {
        return maxWithdrawal;
    }

    public String getMinBidAmount() {
        return minBidAmount;
    }

    public String getTransferStatus() {
        return transferStatus;
    }

    public String getMaxTransfer() {
        return maxTransfer;
    }

    public String getMaxBidAmount() {
        return maxBidAmount;
    }

    public String getWithdrawOpenTime() {
        return withdrawOpenTime;
    }

    public String getMinDeposite() {
        return minDeposite;
    }

    public String getMpin() {
        return mpin;
    }

    public String getMaxDeposite() {
        return maxDeposite;
    }

    public String getMinWithdrawal() {
        return minWithdrawal;
    }

    public String getWithdrawCloseTime() {
        return withdrawCloseTime;
    }

    public String getMin_transfer() {
        return min_transfer;
    }

    public boolean isStatus() {
        return status;
    }

    public String getMaintainence_status() {
        return maintainence_status;
    }

    public String getApp_maintainence_msg() {
        return app_maintainence_msg;
    }

    public String getApp_share_content() {
        return app_share_content;
    }

    public String getApp_link() {
        return app_link;
    }
}
