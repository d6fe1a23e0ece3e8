/*
 * One wallet history entry as Gson reads it, with every value kept as a String, the amount
 * included, plus setters so callers can change an entry after parsing. Each field carries @Expose,
 * so the entry is read in full whether or not the Gson instance skips fields lacking that
 * annotation.
 */
package com.dranolin.resultapp_.model.wallethis;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalletListItem {

    @Expose
    @SerializedName("remark")
    private String remark;

    @Expose
    @SerializedName("amount")
    private String amount;

    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("sessionType")
    private String sessionType;

    /**
     * The key is snake case while the field is camel case; the annotation, not the field name,
     * decides which JSON key fills it.
     */
    @Expose
    @SerializedName("balance_type")
    private String balanceType;

    @Expose
    @SerializedName("requestStatus")
    private String requestStatus;
    @Expose
    @SerializedName("requestStage")
    private String requestStage;
    @Expose
    @SerializedName("requestRemark")
    private String requestRemark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Held as text, so any sum or comparison needs the caller to parse it first.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }



    public String getSessionType() {
        return sessionType;
    }

    public void setSessionType(String sessionType) {
        this.sessionType = sessionType;
    }

    public String getBalanceType() {
        return balanceType;
    }

    public void setBalanceType(String balanceType) {
        this.balanceType = balanceType;
    }

    public String getRequestStatus() {
        return requestStatus;
    }

    public void setRequestStatus(String requestStatus) {
        this.requestStatus = requestStatus;
    }

    public String getRequestStage() {
        return requestStage;
    }

    public void setRequestStage(String requestStage) {
        this.requestStage = requestStage;
    }

    public String getRequestRemark() {
        return requestRemark;
    }

    public void setRequestRemark(String requestRemark) {
        this.requestRemark = requestRemark;
    }
}
