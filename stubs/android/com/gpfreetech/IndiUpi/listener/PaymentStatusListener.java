package com.gpfreetech.IndiUpi.listener;

import com.gpfreetech.IndiUpi.entity.TransactionResponse;

/** Stand-in for IndiUpi's payment callbacks (stubs/; see com.gpfreetech.IndiUpi.IndiUpi). */
public interface PaymentStatusListener {

    void onTransactionCompleted(TransactionResponse transactionDetails);

    void onTransactionSuccess(TransactionResponse transactionDetails);

    void onTransactionSubmitted();

    void onTransactionFailed();

    void onTransactionCancelled();
}
