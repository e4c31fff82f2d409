// Stand-in for Google Pay (com.google.android.gms:play-services-wallet), a billing service that is
// not part of this build: the client answers "not ready to pay", and a payment request ends unpaid
// (RESULT_ERROR).
package com.google.android.gms.wallet;

public class PaymentDataRequest {

    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        return new PaymentDataRequest(json);
    }

    public String toJson() {
        return json;
    }
}
