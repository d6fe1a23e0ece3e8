/*
 * Gson-populated response with the same keys as OtpResponse plus otp, each mapped by
 * @SerializedName to a private field and exposed only through a getter.
 */
package com.dranolin.resultapp_.model;

import com.google.gson.annotations.SerializedName;

public class ResponseSignup {

    @SerializedName("msg")
    private String msg;

    @SerializedName("name")
    private String name;

    @SerializedName("mobile")
    private String mobile;

    /**
     * Declared int, so a missing userId key leaves it at 0 and a non-numeric JSON value makes Gson
     * fail the whole parse.
     */
    @SerializedName("userId")
    private int userId;

    @SerializedName("email")
    private String email;

    @SerializedName("status")
    private boolean status;

    @SerializedName("mpin")
    private String mpin;

    @SerializedName("otp")
    private String otp;

    /**
     * Gson can use this no-arg constructor to create the object before filling its fields.
     */
    public ResponseSignup() {

    }

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public int getUserId() {
        return userId;
    }

    public String getEmail() {
        return email;
    }

    public boolean isStatus() {
        return status;
    }

    public String getMpin() {
        return mpin;
    }

    public String getOtp() {
        return otp;
    }


}
