/*
 * Gson-populated set of bank and payment details: account name, account number, bank, branch and
 * IFSC code, plus googlepay, paytm and phonepay numbers, name, mobile, email, mpin and a status
 * flag. Fields are private with getters only, so values come solely from deserialisation.
 */
package com.dranolin.resultapp_.model.banks;

import com.google.gson.annotations.SerializedName;

public class BankResponse {

    @SerializedName("name")
    private String name;

    @SerializedName("branch")
    private String branch;

    @SerializedName("ac_name")
    private String acName;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("mpin")
    private String mpin;

    @SerializedName("bank")
    private String bank;

    @SerializedName("ac_no")
    private String acNo;

    @SerializedName("ifsc_code")
    private String ifscCode;

    @SerializedName("email")
    private String email;

    @SerializedName("googlepay_no")
    private String googlepayNo;

    @SerializedName("paytm_no")
    private String paytmNo;

    @SerializedName("phonepay_no")
    private String phonepayNo;

    /**
     * false when the status key is missing.
     */
    @SerializedName("status")
    private boolean status;

    public BankResponse() {

    }

    public String getMobile() {
        return mobile;
    }

    public String getBranch() {
        return branch;
    }

    public String getPaytmNo() {
        return paytmNo;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public String getAcName() {
        return acName;
    }

    public String getBank() {
        return bank;
    }

    public String getPhonepayNo() {
        return phonepayNo;
    }

    public String getGooglepayNo() {
        return googlepayNo;
    }

    public String getName() {
        return name;
    }

    public String getMpin() {
        return mpin;
    }

    public String getAcNo() {
        return acNo;
    }

    public String getEmail() {
        return email;
    }

    public boolean isStatus() {
        return status;
    }

}
