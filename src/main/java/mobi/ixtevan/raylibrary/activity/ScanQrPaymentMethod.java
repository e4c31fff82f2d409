/*
 * Handles payment for a scanned-QR order. It reads the amount, currency and order id from the
 * launching intent and shows the card options with a pay-amount button. A new card is paid by
 * handing off to the dues card-payment screen. A saved card is paid by sending a pay-amount
 * petition with the card's id, which opens a success fragment and closes this screen when it
 * succeeds. Every item set through setItem is first stored as the dues payment-method preference,
 * and setPaymentMethod reads that preference back.
 */
package mobi.ixtevan.raylibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.common.ui.SuccessFragment;
import mobi.ixtevan.raylibrary.features.payment.PaymentMethodActivity;
import mobi.ixtevan.raylibrary.object.CreditCard;
import mobi.ixtevan.raylibrary.utils.S;

public class ScanQrPaymentMethod extends PaymentMethodActivity {
    private static final String SCAN_QR = "SCAN_QR";

    private String orderType;
    private String orderId;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);

        orderType = SCAN_QR;
        // Each extra is applied only when present, so a missing one leaves the field as it was
        // after super.preGUI; orderId stays null.
        if (getIntent().getStringExtra("AMOUNT") != null) {
            // Double.parseDouble throws NumberFormatException on a non-numeric extra; for example
            // "12.5" becomes 12.5.
            total = Double.parseDouble(getIntent().getStringExtra("AMOUNT"));
        }
        if (getIntent().getStringExtra("CURRENCY") != null) {
            currency = getIntent().getStringExtra("CURRENCY");
        }
        if (getIntent().getStringExtra("ORDER_ID") != null) {
            orderId = getIntent().getStringExtra("ORDER_ID");
        }
    }

    @Override
    public void checkType() {
        onSpotTextView.setVisibility(View.GONE);
        payWithVisaLayout.setVisibility(View.VISIBLE);
        visaSeparatorView.setVisibility(View.VISIBLE);
        newCreditCardLayout.setVisibility(View.VISIBLE);

        confirmButton.setText(R.string.pay_amount);
    }

    @Override
    public void setPaymentMethod() {
        if (cashRadioButton.isChecked() || creditCardRadioButton.isChecked() || visaRadioButton.isChecked()
                || walletRadioButton.isChecked() || newCardRadioButton.isChecked()) {
            // Only when one of the five radio buttons is checked is the stored method reapplied; a
            // stored "5" is replaced by "3", and any other value is passed through unchanged.
            if (S.prefs.getDuesPaymentMethod().equals("5")) {
                setItem("3");
            } else {
                setItem(S.prefs.getDuesPaymentMethod());
            }
        }
    }

    @Override
    public void openCreditCardWebView(String orderId) {
        Intent intent = new Intent(mContext, DuesCreditCardPaymentActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        // The amount travels as text, so a total of 12.5 arrives as "12.5"; finish() afterwards
        // keeps this screen off the back stack.
        intent.putExtra("AMOUNT_DUE", String.valueOf(total));
        intent.putExtra("CURRENCY", currency);
        intent.putExtra("FIRST_PAY", "yes");
        intent.putExtra("ORDER_TYPE", orderType);
        startActivity(intent);
        finish();
    }

    @Override
    public void payCashOrDeliverCreditCard(String orderId) {

    }

    @Override
    public void payViaNewCard() {
        // Uses the order id read from the intent in preGUI.
        openCreditCardWebView(orderId);
    }

    @Override
    public void payViaOldCreditCard(CreditCard creditCard) {
        payAmount(creditCard.getId());
    }

    @Override
    public void payWithGooglePayToken(String token) {

    }

    private void payAmount(String paymentMethodId) {
        Petition.payAmount(mContext, DomainManager.getActiveDomainId(),
                orderId, paymentMethodId)
                .setPetitionListener(new PetitionListener(this) {
                    @Override
                    public void onSuccessful(Object result, boolean isOffline) {
                        // On success a SuccessFragment is opened in a container activity and then
                        // this screen closes; other outcomes are left to PetitionListener.
                        FragmentContainerActivity.openFragment(ScanQrPaymentMethod.this.mContext, SuccessFragment.newInstance(R.string.payment_successful));
                        ScanQrPaymentMethod.this.finish();
                    }
                })
                .run();
    }

    @Override
    public void setItem(String item) {
        // Stores the choice before the superclass handles it, so a later setPaymentMethod call
        // reapplies this value.
        S.prefs.setDuesPaymentMethod(item);
        super.setItem(item);
    }
}
