/*
 * Gson-populated response holding a message, name, mobile, userId, email, mpin and a status flag.
 * Fields are filled only by deserialisation through their @SerializedName keys and read through
 * getters.
 */
package com.dranolin.resultapp_.model;

import com.google.gson.annotations.SerializedName;

public class OtpResponse {

    @SerializedName("msg")
    private String msg;

    @SerializedName("name")
    private String name;

    @SerializedName("mobile")
    private String mobile;

    /**
     * Held as a String here, whereas ResponseSignup maps the same userId key to an int.
     */
    @SerializedName("userId")
    private String userId;

    @SerializedName("email")
    private String email;

    /**
     * Defaults to false if the status key is absent from the JSON.
     */
    @SerializedName("status")
    private boolean status;

    @SerializedName("mpin")
    private String mpin;

    public OtpResponse() {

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

    public String getUserId() {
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


}
