/*
 * Adapts the shared payment-method screen to donations. preGUI copies the donation details from
 * the launching intent into inherited fields (entityType, orderType, currency, total, entityId)
 * and its own fields, and checkType fixes which payment options are shown. A new card goes through
 * the inherited getOrderId call, and openCreditCardWebView then forwards every donation detail to
 * the card screen. A saved card is charged directly through payDonation. The chosen method is
 * written to prefs in setItem and read back in setPaymentMethod, and the cash and Google Pay
 * callbacks do nothing here.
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
import mobi.ixtevan.raylibrary.object.DonationCurrency;
import mobi.ixtevan.raylibrary.utils.S;

public class DonatePaymentMethodActivity extends PaymentMethodActivity {

    public static final String DONATIONS = "donation";
    private int isAnonymously;
    private DonationCurrency donationCurrency;
    private String behalfOn;
    private String isMonthly;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);

        entityType = DONATIONS;
        orderType = DONATIONS;
        // A missing "is_anonymously" extra becomes 0, and the value is forwarded unchanged as an
        // int.
        isAnonymously = getIntent().getIntExtra("is_anonymously", 0);
        // The intent must carry a DonationCurrency under "currency", because the next line
        // dereferences it.
        donationCurrency = (DonationCurrency) getIntent().getSerializableExtra("currency");
        currency = donationCurrency.getCurrencyName();
        total = getIntent().getDoubleExtra("payment_amount", 0);
        entityId = getIntent().getStringExtra("entity_profile_id");
        behalfOn = getIntent().getStringExtra("behalf_on");
        // The int flag is kept as text, so 1 becomes "1", and that string is what both
        // openCreditCardWebView and payDonation send.
        isMonthly = String.valueOf(getIntent().getIntExtra("is_monthly", 0));
    }

    @Override
    public void checkType() {
        onSpotTextView.setVisibility(View.GONE);
        payWithVisaLayout.setVisibility(View.VISIBLE);
        visaSeparatorView.setVisibility(View.VISIBLE);
        newCreditCardLayout.setVisibility(View.VISIBLE);
        confirmButton.setText(R.string.confirm);
    }

    @Override
    public void setPaymentMethod() {
        // Restores the saved method only when one of the radio buttons is already checked, so a
        // screen with nothing selected is left alone.
        if (cashRadioButton.isChecked() || creditCardRadioButton.isChecked() || visaRadioButton.isChecked()
                || walletRadioButton.isChecked() || newCardRadioButton.isChecked()) {
            String buyMethod = S.prefs.getDonatePaymentMethod();
            // A stored "5" is replaced by "3" before selecting, and every other stored value is
            // used as is.
            if (buyMethod.equals("5"))
                setItem("3");
            else
                setItem(buyMethod);
        }
    }

    @Override
    public void setItem(String buyMethod) {
        // Saves the choice before delegating, so the next setPaymentMethod call on this screen
        // restores the same method.
        S.prefs.setDonatePaymentMethod(buyMethod);
        super.setItem(buyMethod);
    }

    @Override
    public void openCreditCardWebView(String orderId) {
        // The card screen receives both the currency id and its name, plus every donation detail
        // read in preGUI. This activity then finishes, so going back skips it.
        Intent intent = new Intent(mContext, DonateCreditCardPaymentMethod.class);
        intent.putExtra("ORDER_ID", orderId);
        intent.putExtra("is_anonymously", isAnonymously);
        intent.putExtra("currency_id", donationCurrency.getCurrencyId());
        intent.putExtra("currency", donationCurrency.getCurrencyName());
        intent.putExtra("payment_amount", total);
        intent.putExtra("entity_profile_id", entityId);
        intent.putExtra("behalf_on", behalfOn);
        intent.putExtra("is_monthly", isMonthly);
        startActivity(intent);
        finish();
    }

    @Override
    public void payViaNewCard() {
        getOrderId();
    }

    @Override
    public void payViaOldCreditCard(CreditCard card) {
        // A saved card skips the order-id step and is charged straight away using its id.
        payDonation(card.getId());
    }

    @Override
    public void payCashOrDeliverCreditCard(String result) {
        // Do nothing in donation
    }

    @Override
    public void payWithGooglePayToken(String paymentTokenString) {
    }

    private void payDonation(String id) {
        // Sends the donation for the active domain, with the saved card id as the last argument.
        // On success it opens a thank-you message inside a fragment container and then closes this
        // screen.
        Petition.addDonation(mContext, DomainManager.getActiveDomainId(), isAnonymously, donationCurrency.getCurrencyId(), total, entityId, behalfOn, isMonthly, "", id)
                .setPetitionListener(new PetitionListener(DonatePaymentMethodActivity.this) {
                    @Override
                    public void onSuccessful(Object response, boolean offline) {
                        FragmentContainerActivity.openFragment(mContext, SuccessFragment.newInstance(R.string.thank_you_for_your_donation));
                        finish();
                    }
                }).run();
    }

}
