package mobi.ixtevan.raylibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.OrderHandler;
import mobi.ixtevan.raylibrary.common.ui.SuccessFragment;
import mobi.ixtevan.raylibrary.features.payment.PaymentMethodActivity;
import mobi.ixtevan.raylibrary.object.CreditCard;
import mobi.ixtevan.raylibrary.utils.S;

/**
 * Payment method screen for a due (opened from DuesDetailsActivity, or from PartialPaymentActivity
 * with the part to pay): "AMOUNT_DUE" (a number as text), "CURRENCY" and "DUE_ID". Like the other
 * PaymentMethodActivity screens, it creates an order for the due (Payments/CreateOrder with entity
 * type and order type "dues" and the due id as entity) and then either pays it with a saved card
 * (Payments/Pay) or opens the card web page (DuesCreditCardPaymentActivity). The chosen method is
 * remembered in the dues payment-method preference, shared with ScanQrPaymentMethod.
 */
public class DuesPaymentMethodActivity extends PaymentMethodActivity {

    /**
     * The same value serves as both entity type and order type.
     */
    public static final String DUES = "dues";

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);

        entityType = DUES;
        orderType = DUES;
        String amountDue = getIntent().getStringExtra("AMOUNT_DUE");
        if (amountDue != null) {
            try {
                // Example: "12.50" gives 12.5. Unparsable text leaves total at the base class's
                // value, and the screen stays open.
                total = Double.parseDouble(amountDue);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Without a CURRENCY extra, the base class's currency is kept.
        if (getIntent().getStringExtra("CURRENCY") != null) {
            currency = getIntent().getStringExtra("CURRENCY");
        }
        // A missing DUE_ID is sent as entity id "0".
        entityId = String.valueOf(getIntent().getIntExtra("DUE_ID", 0));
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
        // The stored method is applied only when one of the options is already checked.
        if (cashRadioButton.isChecked() || creditCardRadioButton.isChecked() || visaRadioButton.isChecked()
                || walletRadioButton.isChecked() || newCardRadioButton.isChecked()) {
            // A stored "5" is replaced by "3" on this screen; any other stored value is applied as
            // is.
            if (S.prefs.getDuesPaymentMethod().equals("5")) {
                setItem("3");
            } else {
                setItem(S.prefs.getDuesPaymentMethod());
            }
        }
    }

    @Override
    public void setItem(String item) {
        // Stored before the base class applies it, so the choice is remembered for the next dues
        // or QR payment.
        S.prefs.setDuesPaymentMethod(item);
        super.setItem(item);
    }

    @Override
    public void openCreditCardWebView(String orderId) {
        Intent intent = new Intent(mContext, DuesCreditCardPaymentActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        // The total is passed back as text, e.g. 12.5 becomes "12.5".
        intent.putExtra("AMOUNT_DUE", String.valueOf(total));
        intent.putExtra("CURRENCY", currency);
        intent.putExtra("FIRST_PAY", "yes");
        intent.putExtra("ORDER_TYPE", orderType);
        startActivity(intent);
        // Closed after starting the card page, so going back from it skips this screen.
        finish();
    }

    @Override
    public void payViaNewCard() {
        getOrderId();
    }

    @Override
    public void payViaOldCreditCard(CreditCard card) {
        // The order is created first, then paid with the saved card.
        Petition.getOrderId(mContext, DomainManager.getActiveDomainId(), orderType, total, currency, entityType, entityId)
                .setPetitionListener(new PetitionListener(this) {
                    @Override
                    public void onSuccessful(Object object, boolean modeAsync) {
                        // The saved card is charged only after the order exists, using the id the
                        // server returned.
                        payDue(((OrderHandler) object).getOrderId(), card.getId());
                    }
                }).run();
    }

    @Override
    public void payCashOrDeliverCreditCard(String result) {
    }

    @Override
    public void payWithGooglePayToken(String paymentTokenString) {
    }

    private void payDue(String orderId, String paymentMethodId) {
        Petition.payAmount(mContext, DomainManager.getActiveDomainId(), orderId, paymentMethodId)
                .setPetitionListener(new PetitionListener(this) {
                    @Override
                    public void onSuccessful(Object result, boolean isOffline) {
                        // On success the success screen is opened and this screen closes; the
                        // order needs no further step.
                        FragmentContainerActivity.openFragment(DuesPaymentMethodActivity.this.mContext, SuccessFragment.newInstance(R.string.payment_successful));
                        DuesPaymentMethodActivity.this.finish();
                    }
                }).run();
    }
}
