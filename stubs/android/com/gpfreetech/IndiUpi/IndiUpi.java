package com.gpfreetech.IndiUpi;

import android.app.Activity;

import com.gpfreetech.IndiUpi.entity.TransactionResponse;
import com.gpfreetech.IndiUpi.listener.PaymentStatusListener;
import com.gpfreetech.IndiUpi.ui.adapter.AppsAdapter;

/**
 * Stand-in for IndiUpi (com.gpfreetech.IndiUpi), the UPI payment library that no registry serves
 * (stubs/). It reaches no UPI app and takes no money: pay() reports the payment cancelled. Only a
 * test's own call to {@link #approveNextPayment} makes the next pay() report success.
 */
public class IndiUpi {

    private static String approvedApp;
    private final String transactionId;
    private PaymentStatusListener listener;

    private IndiUpi(Builder builder) {
        transactionId = builder.transactionId;
    }

    /** For tests only: the next pay() succeeds, as if paid with the UPI app of this package. */
    public static void approveNextPayment(String upiAppPackage) {
        approvedApp = upiAppPackage;
    }

    public void setPaymentStatusListener(PaymentStatusListener listener) {
        this.listener = listener;
    }

    public void pay() {
        String app = approvedApp;
        approvedApp = null;
        if (app == null) {
            listener.onTransactionCancelled();
            return;
        }
        AppsAdapter.payment_type = app;
        listener.onTransactionSuccess(new TransactionResponse(transactionId));
    }

    public static class Builder {
        private String transactionId;

        public Builder with(Activity activity) {
            return this;
        }

        /**
         * Payee, amount, name, description and reference are ignored here, unlike the library,
         * which puts them in the UPI request it hands to the payment app.
         */
        public Builder setPayeeVpa(String payeeVpa) {
            return this;
        }

        public Builder setAmount(String amount) {
            return this;
        }

        public Builder setPayeeName(String payeeName) {
            return this;
        }

        public Builder setDescription(String description) {
            return this;
        }

        public Builder setTransactionId(String transactionId) {
            this.transactionId = transactionId;
            return this;
        }

        public Builder setTransactionRefId(String transactionRefId) {
            return this;
        }

        public IndiUpi build() {
            return new IndiUpi(this);
        }
    }
}
