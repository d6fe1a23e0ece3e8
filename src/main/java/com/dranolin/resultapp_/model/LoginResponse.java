package com.dranolin.resultapp_.model;

/**
 * The login reply: the OTP login reply's shape (msg, name, mobile, userId, mpin, status), with
 * status read through getStatus().
 */
public class LoginResponse extends OtpResponse {

    /**
     * Returns the same value as isStatus(). Both names read the one field.
     */
    public boolean getStatus() {
        return isStatus();
    }
}
