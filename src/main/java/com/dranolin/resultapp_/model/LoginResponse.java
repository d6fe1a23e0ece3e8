package com.dranolin.resultapp_.model;

import com.google.gson.annotations.SerializedName;

/**
 * Filled by Gson from JSON. Absent keys leave strings null and status false. Unlike most replies,
 * status is read with getStatus().
 */
public class LoginResponse {

    @SerializedName("msg")
    private String msg;

    @SerializedName("name")
    private String name;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("userId")
    private String userId;

    @SerializedName("status")
    private boolean status;

    @SerializedName("mpin")
    private String mpin;

    public LoginResponse() {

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

    public boolean getStatus() {
        return status;
    }

    public String getMpin() {
        return mpin;
    }
}
