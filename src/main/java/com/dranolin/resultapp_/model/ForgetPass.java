package com.dranolin.resultapp_.model;

/**
 * The forgot-password reply (msg, otp, status): the sign-up reply's shape, with status read
 * through getStatus().
 */
public class ForgetPass extends ResponseSignup {

    /**
     * Returns the same value as isStatus(). Both names read the one field.
     */
    public boolean getStatus() {
        return isStatus();
    }
}
