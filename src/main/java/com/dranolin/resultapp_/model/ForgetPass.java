package com.dranolin.resultapp_.model;

import com.google.gson.annotations.SerializedName;

/**
 * Filled by Gson from JSON. Absent keys leave strings null and status false. status is read with
 * getStatus().
 */
public class ForgetPass {

    @SerializedName("msg")
    private String msg;

    @SerializedName("status")
    private boolean status;

    @SerializedName("otp")
    private String otp;

    public ForgetPass() {

    }

    public String getMsg() {
        return msg;
    }

    public boolean getStatus() {
        return status;
    }

    public String getOtp() {
        return otp;
    }
}
