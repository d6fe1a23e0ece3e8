package com.gpfreetech.IndiUpi.entity;

/** Stand-in for IndiUpi's transaction result (stubs/; see com.gpfreetech.IndiUpi.IndiUpi). */
public class TransactionResponse {

    private final String transactionId;

    public TransactionResponse(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getTransactionId() {
        return transactionId;
    }
}
