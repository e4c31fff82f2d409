// Stand-in for Google Pay (com.google.android.gms:play-services-wallet), a billing service that is
// not part of this build: the client answers "not ready to pay", and a payment request ends unpaid
// (RESULT_ERROR).
package com.google.android.gms.wallet;

import android.content.Intent;

public class PaymentData {

    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    /** No payment is ever made, so no result intent carries payment data: always null. */
    public static PaymentData getFromIntent(Intent data) {
        return null;
    }

    public String toJson() {
        return json;
    }
}
